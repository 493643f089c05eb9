/*
 * Defines a request message that carries two UTF-8 strings, a MAC address and a user device name,
 * and a response message that carries one enum result code, each in the protocol buffers lite wire
 * format. Each message class keeps an immutable default instance, a lazily built parser and a
 * builder, and the builder copies its instance before every change so a message already handed out
 * stays unchanged. Parsing runs through GeneratedMessageLite, which calls dynamicMethod to create
 * an instance and read tags into its fields. writeTo and getSerializedSize emit only the fields
 * that differ from their zero defaults, the empty string and result 0.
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

/**
 * Messages of the PLC API call SetUserDeviceName.
 */
public final class name {
    /**
     * The private constructor keeps this holder of nested types and static members from being
     * instantiated.
     */
    private name() {}
    /**
     * No extensions are declared for these messages, so the call adds nothing to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * Read-only accessors shared by SetUserDeviceName and its Builder, so code can read a built
     * message or a builder in progress through one type.
     */
    public interface SetUserDeviceNameOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * An unset field reads as the empty string, never null.
         */
        String getMacAddress();
        ByteString
                getMacAddressBytes();

        String getUserDeviceName();
        ByteString
                getUserDeviceNameBytes();
    }
    /**
     * Request message with two length-delimited string fields; instances are reached only through
     * the default instance, parsing or a Builder, because the constructor is private.
     */
    public  static final class SetUserDeviceName extends
            GeneratedMessageLite<
                    SetUserDeviceName, SetUserDeviceName.Builder> implements
            SetUserDeviceNameOrBuilder {
        /**
         * Both strings start empty, so getters never return null and an empty value means the
         * field is absent on the wire.
         */
        private SetUserDeviceName() {
            macAddress_ = "";
            userDeviceName_ = "";
        }
        /**
         * Field number 1 with wire type 2 gives tag 10 (1 << 3 | 2), the case read in
         * MERGE_FROM_STREAM.
         */
        public static final int MAC_ADDRESS_FIELD_NUMBER = 1;
        /**
         * Never null: the constructor sets it to the empty string and every setter rejects null.
         */
        private String macAddress_;
        public String getMacAddress() {
            return macAddress_;
        }
        public ByteString
                getMacAddressBytes() {
            // Encodes the string again on each call instead of caching the bytes.
            return ByteString.copyFromUtf8(macAddress_);
        }
        /**
         * Private, so it is reached only through Builder.setMacAddress, which calls copyOnWrite
         * first.
         */
        private void setMacAddress(
                String value) {
            // Null is rejected rather than stored so the isEmpty checks in writeTo,
            // getSerializedSize and VISIT cannot throw.
            if (value == null) {
        throw new NullPointerException();
    }
            macAddress_ = value;
        }
        private void clearMacAddress() {
            // Resets to the default instance's value, which its constructor set to the empty
            // string.
            macAddress_ = getDefaultInstance().getMacAddress();
        }
        private void setMacAddressBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    // Throws if the bytes are not valid UTF-8, so only decodable text is stored.
    checkByteStringIsUtf8(value);
            macAddress_ = value.toStringUtf8();
        }

        /**
         * Field number 2 with wire type 2 gives tag 18 (2 << 3 | 2).
         */
        public static final int USER_DEVICE_NAME_FIELD_NUMBER = 2;
        private String userDeviceName_;
        public String getUserDeviceName() {
            return userDeviceName_;
        }
        public ByteString
                getUserDeviceNameBytes() {
            return ByteString.copyFromUtf8(userDeviceName_);
        }
        /**
         * Private, so it is reached only through Builder.setUserDeviceName after copyOnWrite.
         */
        private void setUserDeviceName(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
            userDeviceName_ = value;
        }
        private void clearUserDeviceName() {
            // Falls back to the empty string held by the default instance.
            userDeviceName_ = getDefaultInstance().getUserDeviceName();
        }
        private void setUserDeviceNameBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    // Same UTF-8 check as for the MAC address bytes; invalid input throws and leaves the field
    // unchanged.
    checkByteStringIsUtf8(value);
            userDeviceName_ = value.toStringUtf8();
        }

        /**
         * Writes fields in field-number order and skips empty strings, so a message with both
         * fields empty writes zero bytes; the byte count matches getSerializedSize because both
         * apply the same isEmpty tests.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            if (!macAddress_.isEmpty()) {
                output.writeString(1, getMacAddress());
            }
            if (!userDeviceName_.isEmpty()) {
                output.writeString(2, getUserDeviceName());
            }
        }

        public int getSerializedSize() {
            // A value of -1 means the size has not been computed yet; after the first call the
            // cached value is returned without walking the fields again.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each non-empty string costs one tag byte, a varint length and its UTF-8 bytes.
            if (!macAddress_.isEmpty()) {
                size += CodedOutputStream
                    .computeStringSize(1, getMacAddress());
            }
            // Example: a user device name of "Kitchen" with an empty MAC address costs 1 tag byte
            // + 1 length byte + 7 bytes = 9 bytes.
            if (!userDeviceName_.isEmpty()) {
                size += CodedOutputStream
                    .computeStringSize(2, getUserDeviceName());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype;
         * the library then calls dynamicMethod for a fresh instance and for MERGE_FROM_STREAM to
         * fill it.
         */
        public static garlalio.name.SetUserDeviceName parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static garlalio.name.SetUserDeviceName parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static garlalio.name.SetUserDeviceName parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static garlalio.name.SetUserDeviceName parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end, so the stream must hold exactly one message.
         */
        public static garlalio.name.SetUserDeviceName parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static garlalio.name.SetUserDeviceName parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Expects a varint length prefix before the message and reads only that many bytes, so
         * several messages can follow each other in one stream.
         */
        public static garlalio.name.SetUserDeviceName parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static garlalio.name.SetUserDeviceName parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Takes an already open CodedInputStream, so the caller controls limits and position.
         */
        public static garlalio.name.SetUserDeviceName parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static garlalio.name.SetUserDeviceName parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the immutable default; the builder makes its own copy on the first setter
         * call.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's non-empty fields onto a fresh builder through the VISIT merge
         * path.
         */
        public static Builder newBuilder(garlalio.name.SetUserDeviceName prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable builder that wraps one message instance and forwards every change to that
         * instance's private setters.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    garlalio.name.SetUserDeviceName, Builder> implements
                garlalio.name.SetUserDeviceNameOrBuilder {
            // Construct using garlalio.name.SetUserDeviceName.newBuilder()
            private Builder() {
                // The builder begins by pointing at the shared default instance, not at a copy.
                super(DEFAULT_INSTANCE);
            }

            /**
             * Reads go straight to the current instance without copying.
             */
            public String getMacAddress() {
                return instance.getMacAddress();
            }
            public ByteString
                    getMacAddressBytes() {
                return instance.getMacAddressBytes();
            }
            public Builder setMacAddress(
                    String value) {
                // copyOnWrite replaces instance with a private copy while it is still shared with
                // the default or with an already built message, so the change cannot leak into
                // those.
                copyOnWrite();
                instance.setMacAddress(value);
                return this;
            }
            public Builder clearMacAddress() {
                // Copies before clearing for the same reason as the setter.
                copyOnWrite();
                instance.clearMacAddress();
                return this;
            }
            public Builder setMacAddressBytes(
                    ByteString value) {
                // Copies first, then validates; a null value or bytes that are not UTF-8 throw
                // from the instance setter.
                copyOnWrite();
                instance.setMacAddressBytes(value);
                return this;
            }

            public String getUserDeviceName() {
                return instance.getUserDeviceName();
            }
            public ByteString
                    getUserDeviceNameBytes() {
                return instance.getUserDeviceNameBytes();
            }
            public Builder setUserDeviceName(
                    String value) {
                // Copies first so a message built earlier keeps its old name.
                copyOnWrite();
                instance.setUserDeviceName(value);
                return this;
            }
            public Builder clearUserDeviceName() {
                copyOnWrite();
                instance.clearUserDeviceName();
                return this;
            }
            public Builder setUserDeviceNameBytes(
                    ByteString value) {
                // Invalid UTF-8 throws here, after the copy has already been made.
                copyOnWrite();
                instance.setUserDeviceNameBytes(value);
                return this;
            }

        }
        /**
         * The single entry point GeneratedMessageLite uses for creating instances, checking
         * initialization, merging, parsing and parser lookup; any other MethodToInvoke ends in
         * UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new garlalio.name.SetUserDeviceName();
                }
                // A non-null result reports the message as initialized; with no required fields it
                // always is.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // No repeated or nested fields need freezing, so there is nothing to do.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // visitString gets a presence flag for each side, here non-emptiness, so an empty
                // string counts as unset; with the merge visitor a non-empty other value replaces
                // this one and an empty one leaves this one as it is.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    garlalio.name.SetUserDeviceName other = (garlalio.name.SetUserDeviceName) arg1;
                    macAddress_ = visitor.visitString(!macAddress_.isEmpty(), macAddress_,
                            !other.macAddress_.isEmpty(), other.macAddress_);
                    userDeviceName_ = visitor.visitString(!userDeviceName_.isEmpty(), userDeviceName_,
                            !other.userDeviceName_.isEmpty(), other.userDeviceName_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads tag by tag until tag 0 marks the end of input, or until skipField returns
                // false on an end-group tag.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag packs the field number and wire type as number << 3 | type.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are skipped and not kept, so they are lost if
                                    // the message is written again.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 10 is field 1 (1 << 3) with wire type 2, length-delimited.
                                case 10: {
                                    // Throws on invalid UTF-8 rather than storing replacement
                                    // characters.
                                    String s = input.readStringRequireUtf8();

                                    // If field 1 appears more than once, the last value wins.
                                    macAddress_ = s;
                                    break;
                                }
                                // 18 is field 2 (2 << 3) with wire type 2.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    userDeviceName_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in RuntimeException because dynamicMethod declares no checked
                        // exceptions; setUnfinishedMessage attaches the partly filled instance.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into InvalidProtocolBufferException
                        // carrying the same message text.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the volatile PARSER makes the unlocked read see a
                    // fully built parser, and the lock ensures that concurrent first calls build
                    // only one.
                    if (PARSER == null) {    synchronized (garlalio.name.SetUserDeviceName.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared immutable prototype that every builder and parse starts from.
         */
        private static final garlalio.name.SetUserDeviceName DEFAULT_INSTANCE;
        static {
            // Built in the static initializer so it exists before any parse or builder call.
            DEFAULT_INSTANCE = new SetUserDeviceName();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static garlalio.name.SetUserDeviceName getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SetUserDeviceName> PARSER;

        /**
         * Returns the same parser that GET_PARSER builds, reached through the library.
         */
        public static Parser<SetUserDeviceName> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by SetUserDeviceNameResponse and its Builder.
     */
    public interface SetUserDeviceNameResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * Raw wire number, including numbers that are not constants of Result.
         */
        int getResultValue();
        garlalio.name.SetUserDeviceNameResponse.Result getResult();
    }
    /**
     * Response message with one enum field, stored as its raw number.
     */
    public  static final class SetUserDeviceNameResponse extends
            GeneratedMessageLite<
                    SetUserDeviceNameResponse, SetUserDeviceNameResponse.Builder> implements
            SetUserDeviceNameResponseOrBuilder {
        /**
         * result_ starts at 0, which is SUCCESS.
         */
        private SetUserDeviceNameResponse() {
        }
        /**
         * Result codes that travel as varints; UNRECOGNIZED (-1) is not a wire value and is what
         * getResult returns for numbers forNumber does not know.
         */
        public enum Result
                implements Internal.EnumLite {
            SUCCESS(0),
            UNKNOWN_ERROR(255),
            UNRECOGNIZED(-1),
            ;

            public static final int SUCCESS_VALUE = 0;
            public static final int UNKNOWN_ERROR_VALUE = 255;

            public final int getNumber() {
                return value;
            }

            @java.lang.Deprecated
            public static Result valueOf(int value) {
                // Same as forNumber, so an unknown number gives null rather than an exception.
                return forNumber(value);
            }

            /**
             * Maps only 0 and 255; every other number, including -1, yields null, so forNumber(7)
             * returns null.
             */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0: return SUCCESS;
                    case 255: return UNKNOWN_ERROR;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Result>
                    internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lookup object for protobuf code that resolves enum numbers; it delegates to
             * forNumber and shares its null result for unknown numbers.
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

        /**
         * Field 1 with varint wire type 0 gives tag 8 (1 << 3 | 0).
         */
        public static final int RESULT_FIELD_NUMBER = 1;
        /**
         * Holds the raw number, so values outside Result survive a parse and a later write.
         */
        private int result_;
        public int getResultValue() {
            return result_;
        }
        /**
         * Example: result_ 7 gives null from forNumber and so UNRECOGNIZED, while getResultValue
         * still returns 7.
         */
        public garlalio.name.SetUserDeviceNameResponse.Result getResult() {
            garlalio.name.SetUserDeviceNameResponse.Result result = garlalio.name.SetUserDeviceNameResponse.Result.forNumber(result_);
            return result == null ? garlalio.name.SetUserDeviceNameResponse.Result.UNRECOGNIZED : result;
        }
        /**
         * Accepts any int without checking it against Result.
         */
        private void setResultValue(int value) {
                result_ = value;
        }
        private void setResult(garlalio.name.SetUserDeviceNameResponse.Result value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the enum's number, so SUCCESS stores 0 and UNKNOWN_ERROR stores 255.
            result_ = value.getNumber();
        }
        private void clearResult() {
            // Resets to 0, which is SUCCESS.
            result_ = 0;
        }

        /**
         * SUCCESS (0) is the default and is not written, so a successful response serializes to
         * zero bytes.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            if (result_ != garlalio.name.SetUserDeviceNameResponse.Result.SUCCESS.getNumber()) {
                output.writeEnum(1, result_);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: UNKNOWN_ERROR (255) costs 1 tag byte + 2 varint bytes, since 255 exceeds
            // 127, for 3 bytes.
            if (result_ != garlalio.name.SetUserDeviceNameResponse.Result.SUCCESS.getNumber()) {
                size += CodedOutputStream
                    .computeEnumSize(1, result_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parse overloads behave as for the request: DEFAULT_INSTANCE is the prototype and
         * MERGE_FROM_STREAM fills a fresh instance.
         */
        public static garlalio.name.SetUserDeviceNameResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static garlalio.name.SetUserDeviceNameResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static garlalio.name.SetUserDeviceNameResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static garlalio.name.SetUserDeviceNameResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static garlalio.name.SetUserDeviceNameResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static garlalio.name.SetUserDeviceNameResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix, then only that many bytes.
         */
        public static garlalio.name.SetUserDeviceNameResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static garlalio.name.SetUserDeviceNameResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static garlalio.name.SetUserDeviceNameResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static garlalio.name.SetUserDeviceNameResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default, whose result is SUCCESS.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies a nonzero result from the prototype; a SUCCESS prototype leaves the builder at
         * its default.
         */
        public static Builder newBuilder(garlalio.name.SetUserDeviceNameResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder that forwards changes to the wrapped response after copying it when it is
         * shared.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    garlalio.name.SetUserDeviceNameResponse, Builder> implements
                garlalio.name.SetUserDeviceNameResponseOrBuilder {
            // Construct using garlalio.name.SetUserDeviceNameResponse.newBuilder()
            private Builder() {
                // The builder begins by pointing at the shared default instance.
                super(DEFAULT_INSTANCE);
            }

            public int getResultValue() {
                return instance.getResultValue();
            }
            public Builder setResultValue(int value) {
                // Copies first so a response built earlier keeps its value.
                copyOnWrite();
                instance.setResultValue(value);
                return this;
            }
            public garlalio.name.SetUserDeviceNameResponse.Result getResult() {
                return instance.getResult();
            }
            public Builder setResult(garlalio.name.SetUserDeviceNameResponse.Result value) {
                // Copies first; a null value throws from the instance setter after the copy.
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                // Copies first, then resets to SUCCESS.
                copyOnWrite();
                instance.clearResult();
                return this;
            }

        }
        /**
         * Same dispatch as the request message, adapted to a single int field.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new garlalio.name.SetUserDeviceNameResponse();
                }
                // No required fields, so the response always reports as initialized.
                case IS_INITIALIZED: {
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
                    garlalio.name.SetUserDeviceNameResponse other = (garlalio.name.SetUserDeviceNameResponse) arg1;
                    // The presence test is result_ != 0, so merging in a SUCCESS response changes
                    // nothing, while any nonzero other value replaces this one.
                    result_ = visitor.visitInt(result_ != 0, result_,    other.result_ != 0, other.result_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag of 0 marks the end of input.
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
                                // 8 is field 1 (1 << 3) with wire type 0, varint.
                                case 8: {
                                    int rawValue = input.readEnum();

                                    // Stored raw even when the number is not a Result constant;
                                    // getResult maps such numbers to UNRECOGNIZED.
                                    result_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // setUnfinishedMessage attaches the partly read instance before wrapping,
                        // as in the request message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become InvalidProtocolBufferException with the same
                        // message text.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER, so concurrent first calls
                    // build only one parser.
                    if (PARSER == null) {    synchronized (garlalio.name.SetUserDeviceNameResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Immutable prototype for every builder and parse of the response.
         */
        private static final garlalio.name.SetUserDeviceNameResponse DEFAULT_INSTANCE;
        static {
            // Created in the static initializer, before any caller can reach it.
            DEFAULT_INSTANCE = new SetUserDeviceNameResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static garlalio.name.SetUserDeviceNameResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SetUserDeviceNameResponse> PARSER;

        /**
         * Returns the parser held by the default instance, built lazily in GET_PARSER.
         */
        public static Parser<SetUserDeviceNameResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    static {
    }

}
