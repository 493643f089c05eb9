/*
 * Defines three protobuf-lite messages: two requests that each carry one MAC address string, and a
 * response that carries one numeric result code. Each message class has a private constructor, an
 * immutable DEFAULT_INSTANCE and a Builder that copies the instance before changing it. The
 * default instance is the starting point for parsing, for new builders and for the lazily created
 * parser. Serialization leaves out a field that holds its default value, either an empty string or
 * result 0. Parsing reads tags in dynamicMethod's MERGE_FROM_STREAM loop until the input ends. The
 * outer class only groups the messages and cannot be instantiated.
 */
package garlalio;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Holder for the nested message types; its private constructor means it is never instantiated.
 */
public final class identity {

    private identity() {
    }

    /**
     * The body is empty because none of these messages declares extensions, so any registry passed
     * in is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
    /**
     * Read-only view shared by IdentifyDeviceStart and its Builder, so code that only reads the
     * address can accept either one.
     */
    public interface IdentifyDeviceStartOrBuilder
            extends MessageLiteOrBuilder {

        String getMacAddress();

        ByteString getMacAddressBytes();
    }

    /**
     * Start request holding one MAC address string as field 1. Only the private setters change
     * macAddress_, and they are reached through Builder on a copied instance, so a built message
     * does not change afterwards.
     */
    public static final class IdentifyDeviceStart extends
            GeneratedMessageLite<IdentifyDeviceStart, IdentifyDeviceStart.Builder> implements
            IdentifyDeviceStartOrBuilder {
        private IdentifyDeviceStart() {
            // Starts at the proto3 default, so the getters return "" rather than null before any
            // value is set, and the isEmpty checks below always have a string to test.
            macAddress_ = "";
        }

        /**
         * Wire field number. Combined with wire type 2 (length-delimited), it forms tag 10, which
         * MERGE_FROM_STREAM looks for.
         */
        public static final int MAC_ADDRESS_FIELD_NUMBER = 1;
        private String macAddress_;

        public String getMacAddress() {
            return macAddress_;
        }

        public ByteString getMacAddressBytes() {
            // Builds a new UTF-8 ByteString on every call. For example, "AA" becomes two bytes.
            return ByteString.copyFromUtf8(macAddress_);
        }

        private void setMacAddress(
                String value) {
            // A null argument throws NullPointerException before the field changes, so macAddress_
            // stays non-null.
            Objects.requireNonNull(value);

            macAddress_ = value;
        }

        private void clearMacAddress() {

            // The default instance holds the empty string set by the constructor, so clearing
            // makes the field absent on the wire.
            macAddress_ = getDefaultInstance().getMacAddress();
        }

        private void setMacAddressBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Invalid UTF-8 throws here, before the assignment, so a failed call leaves the old
            // address in place.
            checkByteStringIsUtf8(value);
            macAddress_ = value.toStringUtf8();

        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // The empty string is the proto3 default and is not written. A message with an empty
            // address therefore serializes to zero bytes and parses back as empty.
            if (!macAddress_.isEmpty()) {
                output.writeString(1, getMacAddress());
            }
        }

        public int getSerializedSize() {
            // memoizedSerializedSize is -1 until the size is first computed. The cached value is
            // then returned, which relies on the message not changing once it is built.
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (!macAddress_.isEmpty()) {
                // Worked example: "AA:BB:CC:DD:EE:FF" is 17 bytes, so the size is 1 tag byte + 1
                // length byte + 17 payload bytes = 19.
                size += CodedOutputStream
                        .computeStringSize(1, getMacAddress());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype from
         * which a new message is parsed. The overloads differ only in input type and in whether an
         * extension registry is passed.
         */
        public static IdentifyDeviceStart parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IdentifyDeviceStart parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IdentifyDeviceStart parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IdentifyDeviceStart parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IdentifyDeviceStart parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IdentifyDeviceStart parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from the same stream.
         */
        public static IdentifyDeviceStart parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static IdentifyDeviceStart parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IdentifyDeviceStart parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IdentifyDeviceStart parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Returns a Builder that wraps the shared default instance. The first setter call
            // copies it, so the default instance itself stays untouched.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IdentifyDeviceStart prototype) {
            // Starts from the defaults and merges in the prototype. Because the merge takes the
            // prototype's non-empty address, the builder ends up holding the same content as the
            // prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Every setter calls copyOnWrite before delegating to the message's private setter, so an
         * instance already returned by build() is not changed. Getters read straight from the
         * current instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        IdentifyDeviceStart, Builder> implements
                IdentifyDeviceStartOrBuilder {

            private Builder() {
                // Wraps the default instance without changing it, because copyOnWrite replaces it
                // before the first write.
                super(DEFAULT_INSTANCE);
            }

            public String getMacAddress() {
                return instance.getMacAddress();
            }

            public ByteString getMacAddressBytes() {
                return instance.getMacAddressBytes();
            }

            public Builder setMacAddress(
                    String value) {
                copyOnWrite();
                instance.setMacAddress(value);
                return this;
            }

            public Builder clearMacAddress() {
                copyOnWrite();
                instance.clearMacAddress();
                return this;
            }

            public Builder setMacAddressBytes(
                    ByteString value) {
                // copyOnWrite runs before validation. If setMacAddressBytes throws on invalid
                // UTF-8, the builder keeps a fresh copy that still holds the previous address.
                copyOnWrite();
                instance.setMacAddressBytes(value);
                return this;
            }

        }

        /**
         * Single dispatch point the library calls for each lifecycle step. Each MethodToInvoke
         * case returns what that step needs, and any case not handled reaches the
         * UnsupportedOperationException at the end.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new IdentifyDeviceStart();
                }
                case IS_INITIALIZED: {
                    // The message has no required fields, so no check is made and the same
                    // non-null object is returned every time.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // The only field is an immutable String, so there is nothing further to
                    // freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    IdentifyDeviceStart other = (IdentifyDeviceStart) arg1;
                    // Each flag says whether that side holds a non-empty address. For a merge, a
                    // non-empty address in other replaces this one, and an empty other leaves this
                    // one unchanged.
                    macAddress_ = visitor.visitString(
                            !macAddress_.isEmpty(), macAddress_,
                            !other.macAddress_.isEmpty(), other.macAddress_);
                    MergeFromVisitor mergeFrom = MergeFromVisitor.INSTANCE;

                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Each pass reads one tag. The loop stops on tag 0 (end of input) or when
                    // skipField returns false (an end-group tag).
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped and not stored, so serializing the
                                    // message again drops those fields.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is (field 1 << 3) | wire type 2. If field 1 appears more
                                // than once, each occurrence overwrites the last, so the final
                                // value wins.
                                case 10: {
                                    // Throws InvalidProtocolBufferException on invalid UTF-8,
                                    // which the first catch below handles.
                                    String s = input.readStringRequireUtf8();
                                    macAddress_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // wrapped unchecked. The partly filled message is attached through
                            // setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures become an InvalidProtocolBufferException that
                            // keeps only the original message text, and the partial message is
                            // attached as well.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }

                }
                // MERGE_FROM_STREAM has no return, so once its loop ends, control falls through to
                // this case and returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: volatile PARSER lets the unlocked first read see a
                    // fully built parser, and the class lock ensures only one parser is created.
                    if (PARSER == null) {
                        synchronized (IdentifyDeviceStart.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<IdentifyDeviceStart>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final IdentifyDeviceStart DEFAULT_INSTANCE;

        static {
            // Built and made immutable in the static initializer, before any parseFrom, newBuilder
            // or parser call can read it.
            DEFAULT_INSTANCE = new IdentifyDeviceStart();
            DEFAULT_INSTANCE.makeImmutable();

        }

        public static IdentifyDeviceStart getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<IdentifyDeviceStart> PARSER;

        public static Parser<IdentifyDeviceStart> parser() {
            // Asks the default instance for its parser, which dynamicMethod's GET_PARSER case
            // creates lazily and then caches in PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view shared by IdentifyDeviceStop and its Builder.
     */
    public interface IdentifyDeviceStopOrBuilder
            extends MessageLiteOrBuilder {

        String getMacAddress();

        ByteString getMacAddressBytes();
    }
    /**
     * Stop request with the same single field and wire format as IdentifyDeviceStart. Bytes
     * written by one parse as the other, so only the chosen type tells the two apart.
     */
    public static final class IdentifyDeviceStop extends
            GeneratedMessageLite<IdentifyDeviceStop, IdentifyDeviceStop.Builder> implements
            IdentifyDeviceStopOrBuilder {
        private IdentifyDeviceStop() {
            // Defaults to the empty string, so the getters and the isEmpty checks always see a
            // non-null value.
            macAddress_ = "";
        }

        public static final int MAC_ADDRESS_FIELD_NUMBER = 1;
        private String macAddress_;

        public String getMacAddress() {
            return macAddress_;
        }

        public ByteString getMacAddressBytes() {
            // Encodes a new UTF-8 copy on each call.
            return ByteString.copyFromUtf8(macAddress_);
        }

        private void setMacAddress(
                String value) {
            // Null throws before assignment, so the field stays non-null.
            Objects.requireNonNull(value);

            macAddress_ = value;
        }

        private void clearMacAddress() {

            // Resets the field to "", which is left out when the message is written.
            macAddress_ = getDefaultInstance().getMacAddress();
        }

        private void setMacAddressBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Rejects invalid UTF-8 before assigning, so a failed call leaves the field unchanged.
            checkByteStringIsUtf8(value);
            macAddress_ = value.toStringUtf8();

        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty address writes nothing, giving a zero-byte message.
            if (!macAddress_.isEmpty()) {
                output.writeString(1, getMacAddress());
            }
        }

        public int getSerializedSize() {
            // Returns the cached size when it is not -1; otherwise it is computed once below.
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (!macAddress_.isEmpty()) {
                // Worked example: the address "0" costs 1 tag byte + 1 length byte + 1 payload
                // byte = 3 bytes.
                size += CodedOutputStream
                        .computeStringSize(1, getMacAddress());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Like the other overloads, parses into a new message using DEFAULT_INSTANCE as the
         * prototype.
         */
        public static IdentifyDeviceStop parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IdentifyDeviceStop parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IdentifyDeviceStop parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IdentifyDeviceStop parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IdentifyDeviceStop parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IdentifyDeviceStop parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IdentifyDeviceStop parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix, then the message body of that length.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static IdentifyDeviceStop parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IdentifyDeviceStop parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IdentifyDeviceStop parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Returns a Builder over the shared default, which is copied on the first write.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IdentifyDeviceStop prototype) {
            // Copies the prototype's non-empty address into a fresh builder.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The setters copy the instance first, then delegate to the message's private setters.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        IdentifyDeviceStop, Builder> implements
                IdentifyDeviceStopOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public String getMacAddress() {
                return instance.getMacAddress();
            }

            public ByteString getMacAddressBytes() {
                return instance.getMacAddressBytes();
            }

            public Builder setMacAddress(
                    String value) {
                // Copying first keeps any message already built from this builder unchanged.
                copyOnWrite();
                instance.setMacAddress(value);
                return this;
            }

            public Builder clearMacAddress() {
                copyOnWrite();
                instance.clearMacAddress();
                return this;
            }

            public Builder setMacAddressBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMacAddressBytes(value);
                return this;
            }

        }

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new IdentifyDeviceStop();
                }
                case IS_INITIALIZED: {
                    // No required fields, so the same non-null object is always returned.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    IdentifyDeviceStop other = (IdentifyDeviceStop) arg1;
                    // For a merge, other's address replaces this one only when it is non-empty.
                    macAddress_ = visitor.visitString(
                            !macAddress_.isEmpty(), macAddress_,
                            !other.macAddress_.isEmpty(), other.macAddress_);
                    MergeFromVisitor mergeFrom = MergeFromVisitor.INSTANCE;

                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads tags until tag 0 or until skipField returns false.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are skipped and not kept.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1, length-delimited. Field 1 sent with a
                                // different wire type, for example tag 8 (varint), does not match
                                // here and is skipped by the default branch.
                                case 10: {
                                    String s = input.readStringRequireUtf8();
                                    macAddress_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the error unchecked and attaches the partly parsed message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }

                }
                // MERGE_FROM_STREAM falls through to this case after its loop and returns the
                // default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Volatile read plus a class lock ensures PARSER is created at most once.
                    if (PARSER == null) {
                        synchronized (IdentifyDeviceStop.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<IdentifyDeviceStop>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final IdentifyDeviceStop DEFAULT_INSTANCE;

        static {
            // Created and made immutable before any other use of the class.
            DEFAULT_INSTANCE = new IdentifyDeviceStop();
            DEFAULT_INSTANCE.makeImmutable();

        }

        public static IdentifyDeviceStop getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<IdentifyDeviceStop> PARSER;

        public static Parser<IdentifyDeviceStop> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Exposes both the raw stored number and its enum form, which can differ when the number is
     * not a Result value.
     */
    public interface IdentifyDeviceResponseOrBuilder extends MessageLiteOrBuilder {

        int getResultValue();

        IdentifyDeviceResponse.Result getResult();
    }
    /**
     * Response holding one enum result as field 1. It stores the raw int, so a number that is not
     * a Result value is kept through parsing and written back unchanged.
     */
    public static final class IdentifyDeviceResponse extends
            GeneratedMessageLite<IdentifyDeviceResponse, IdentifyDeviceResponse.Builder>
            implements IdentifyDeviceResponseOrBuilder {
        private IdentifyDeviceResponse() {
            // 0 is SUCCESS, so a fresh message, or one parsed from empty bytes, reports success.
            result_ = 0;
        }

        /**
         * Result codes. Numbers 3 to 253 are not used, while 254 and 255 are the communication and
         * unknown error codes. forNumber never returns UNRECOGNIZED; getResult uses it for stored
         * numbers that forNumber does not know.
         */
        public enum Result implements Internal.EnumLite {
            SUCCESS(0),
            MACADDR_INVALID(1),
            MACADDR_UNKNOWN(2),
            COMMUNICATION_ERROR(254),
            UNKNOWN_ERROR(255),
            UNRECOGNIZED(-1)

            ;

            public static final int SUCCESS_VALUE = 0;
            public static final int MACADDR_INVALID_VALUE = 1;
            public static final int MACADDR_UNKNOWN_VALUE = 2;
            public static final int COMMUNICATION_ERROR_VALUE = 254;
            public static final int UNKNOWN_ERROR_VALUE = 255;

            /**
             * Returns -1 for UNRECOGNIZED.
             */
            public final int getNumber() {
                return value;
            }

            @Deprecated
            public static Result valueOf(int value) {
                // Same mapping as forNumber, including null for unknown numbers.
                return forNumber(value);
            }

            /**
             * Maps a wire number back to a constant and returns null for anything else, such as 3
             * or -1. Callers must handle that null, as getResult does.
             */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0:
                        return SUCCESS;
                    case 1:
                        return MACADDR_INVALID;
                    case 2:
                        return MACADDR_UNKNOWN;
                    case 254:
                        return COMMUNICATION_ERROR;
                    case 255:
                        return UNKNOWN_ERROR;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Result>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Lookup object that hands each number to forNumber, so unknown numbers give null here
             * too.
             */
            private static final Internal.EnumLiteMap<
                    Result> internalValueMap =
                    new Internal.EnumLiteMap<Result>() {
                        public Result findValueByNumber(int number) {
                            return Result.forNumber(number);
                        }
                    };

            private final int value;

            private Result(int value) {
                this.value = value;
            }
        }

        public static final int RESULT_FIELD_NUMBER = 1;
        /**
         * Raw wire number, not limited to the numbers Result defines.
         */
        private int result_;

        public int getResultValue() {
            return result_;
        }

        public Result getResult() {
            // Example: a stored value of 7 makes forNumber return null, so this returns
            // UNRECOGNIZED while getResultValue still returns 7.
            Result result = Result.forNumber(result_);
            return result == null ? Result.UNRECOGNIZED : result;
        }

        private void setResultValue(int value) {
            // No range check is made; any int is stored and later written as-is.
            result_ = value;
        }

        private void setResult(Result value) {
            Objects.requireNonNull(value);

            // Stores the constant's number, for example 254 for COMMUNICATION_ERROR.
            result_ = value.getNumber();
        }

        private void clearResult() {

            result_ = 0;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // SUCCESS is 0, the default, and is not written, so a success response serializes to
            // zero bytes.
            if (result_ != Result.SUCCESS.getNumber()) {
                output.writeEnum(1, result_);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (result_ != Result.SUCCESS.getNumber()) {
                // Worked example: MACADDR_INVALID (1) costs 1 tag byte + 1 varint byte = 2 bytes.
                // UNKNOWN_ERROR (255) needs two varint bytes, giving 3. A negative raw value is
                // sign-extended to a 10-byte varint, giving 11.
                size += CodedOutputStream
                        .computeEnumSize(1, result_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses into a new message using DEFAULT_INSTANCE as the prototype, as every overload
         * here does.
         */
        public static IdentifyDeviceResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IdentifyDeviceResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IdentifyDeviceResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IdentifyDeviceResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IdentifyDeviceResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IdentifyDeviceResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length-prefixed message, so several responses can share one stream.
         */
        public static IdentifyDeviceResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static IdentifyDeviceResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IdentifyDeviceResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IdentifyDeviceResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Returns a Builder over the shared default, which is copied on the first write.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IdentifyDeviceResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The setters call copyOnWrite before changing the wrapped instance, so responses already
         * built stay as they were.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        IdentifyDeviceResponse, Builder> implements
                IdentifyDeviceResponseOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public int getResultValue() {
                return instance.getResultValue();
            }

            /**
             * Accepts any int, including numbers outside Result, and stores it unchecked.
             */
            public Builder setResultValue(int value) {
                copyOnWrite();
                instance.setResultValue(value);
                return this;
            }

            public Result getResult() {
                return instance.getResult();
            }

            public Builder setResult(Result value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }

            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

        }

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new IdentifyDeviceResponse();
                }
                case IS_INITIALIZED: {
                    // No required fields, so the same non-null object is always returned.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    IdentifyDeviceResponse other = (IdentifyDeviceResponse) arg1;
                    // A nonzero result counts as present. For a merge, other's nonzero result
                    // replaces this one, and other's 0 leaves this one unchanged.
                    result_ = visitor.visitInt(
                            result_ != 0, result_,
                            other.result_ != 0, other.result_);
                    MergeFromVisitor mergeFrom = MergeFromVisitor.INSTANCE;

                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads tags until tag 0 or until skipField returns false.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are skipped and not stored.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is (field 1 << 3) | wire type 0 (varint). readEnum returns
                                // the raw int without checking it against Result, so an unknown
                                // number is stored and kept.
                                case 8: {
                                    int rawValue = input.readEnum();

                                    result_ = rawValue;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the error unchecked and attaches the partly parsed message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }

                }
                // MERGE_FROM_STREAM falls through to this case after its loop and returns the
                // default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER creates the parser at most
                    // once.
                    if (PARSER == null) {
                        synchronized (IdentifyDeviceResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<IdentifyDeviceResponse>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final IdentifyDeviceResponse DEFAULT_INSTANCE;

        static {
            // Created with result 0 and made immutable before parsing or builders can use it.
            DEFAULT_INSTANCE = new IdentifyDeviceResponse();
            DEFAULT_INSTANCE.makeImmutable();

        }

        public static IdentifyDeviceResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<IdentifyDeviceResponse> PARSER;

        /**
         * Returns the cached parser created by the GET_PARSER case.
         */
        public static Parser<IdentifyDeviceResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
