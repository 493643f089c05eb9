/*
 * Holds two protocol buffer lite messages for a device pairing exchange: PairDeviceStart carries
 * one MAC address string, and PairDeviceResponse carries one result code stored as a raw int and
 * read through the Result enum. Each message class builds a single immutable default instance in
 * its static block, and every parseFrom, parseDelimitedFrom and newBuilder call starts from that
 * instance. Builders call copyOnWrite before each private setter, so the shared default and any
 * message already handed out are copied before a change lands. Writing emits field 1 only when it
 * differs from its default, and reading runs through the MERGE_FROM_STREAM branch of
 * dynamicMethod, which consumes tags until the input ends.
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
 * Messages of the PLC API call PairDeviceStart.
 */
public final class pairing {
    /**
     * The outer class only groups the nested types and static members and cannot be instantiated.
     */
    private pairing() {}
    /**
     * Neither message declares extensions, so there is nothing to add to the registry and the call
     * has no effect.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * Read-only view shared by PairDeviceStart and its Builder, so callers can read the MAC
     * address from either one.
     */
    public interface PairDeviceStartOrBuilder extends
            MessageLiteOrBuilder {

        String getMacAddress();
        /**
         * Returns the same value as getMacAddress, encoded as UTF-8 bytes.
         */
        ByteString
                getMacAddressBytes();
    }
    /**
     * Request message with one string field; the empty string is its unset state and is never
     * written out.
     */
    public  static final class PairDeviceStart extends
            GeneratedMessageLite<
                    PairDeviceStart, PairDeviceStart.Builder> implements
            PairDeviceStartOrBuilder {
        private PairDeviceStart() {
            // Starting from the empty string keeps macAddress_ non-null, which writeTo,
            // getSerializedSize and VISIT rely on when they call isEmpty.
            macAddress_ = "";
        }
        /**
         * Field 1 matches the number passed to writeString and computeStringSize and the tag 10
         * accepted when parsing.
         */
        public static final int MAC_ADDRESS_FIELD_NUMBER = 1;
        private String macAddress_;
        public String getMacAddress() {
            return macAddress_;
        }
        public ByteString
                getMacAddressBytes() {
            // Encodes the string again on each call; for example "aa:bb" gives a 5-byte
            // ByteString.
            return ByteString.copyFromUtf8(macAddress_);
        }
        private void setMacAddress(
                String value) {
            // Rejecting null preserves the non-null invariant that the isEmpty checks depend on.
            if (value == null) {
        throw new NullPointerException();
    }
            macAddress_ = value;
        }
        private void clearMacAddress() {
            // The default instance holds the empty string, so a cleared address is left out of the
            // serialized form.
            macAddress_ = getDefaultInstance().getMacAddress();
        }
        private void setMacAddressBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are rejected before decoding, so a malformed value is never
    // stored.
    checkByteStringIsUtf8(value);
            macAddress_ = value.toStringUtf8();
        }

        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            // An empty address is skipped, so a message without one serializes to zero bytes.
            if (!macAddress_.isEmpty()) {
                // For "ab" this writes the tag byte 10, a length byte 2 and two data bytes, 4
                // bytes in total.
                output.writeString(1, getMacAddress());
            }
        }

        public int getSerializedSize() {
            // A cached value of -1 means the size has not been computed yet, so the second and
            // later calls return without recounting.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!macAddress_.isEmpty()) {
                // Counts the tag, the length varint and the UTF-8 bytes exactly as writeTo emits
                // them, giving 4 for "ab".
                size += CodedOutputStream
                    .computeStringSize(1, getMacAddress());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to the library as a prototype and throws
         * InvalidProtocolBufferException when the input is not a valid encoding of this message.
         */
        public static garlalio.pairing.PairDeviceStart parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static garlalio.pairing.PairDeviceStart parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static garlalio.pairing.PairDeviceStart parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static garlalio.pairing.PairDeviceStart parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static garlalio.pairing.PairDeviceStart parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static garlalio.pairing.PairDeviceStart parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then only that many bytes, so several messages
         * can follow one another on one stream.
         */
        public static garlalio.pairing.PairDeviceStart parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static garlalio.pairing.PairDeviceStart parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static garlalio.pairing.PairDeviceStart parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static garlalio.pairing.PairDeviceStart parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default instance, so a builder with nothing set yields a message with an
         * empty address.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(garlalio.pairing.PairDeviceStart prototype) {
            // Merging follows the VISIT rules, so a non-empty address in the prototype replaces
            // the empty one.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable builder whose getters read its current instance and whose setters return the
         * builder for chaining.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    garlalio.pairing.PairDeviceStart, Builder> implements
                garlalio.pairing.PairDeviceStartOrBuilder {
            // Construct using garlalio.pairing.PairDeviceStart.newBuilder()
            private Builder() {
                // The builder begins by pointing at the shared default, which copyOnWrite replaces
                // with a private copy before the first change.
                super(DEFAULT_INSTANCE);
            }

            public String getMacAddress() {
                return instance.getMacAddress();
            }
            public ByteString
                    getMacAddressBytes() {
                return instance.getMacAddressBytes();
            }
            public Builder setMacAddress(
                    String value) {
                // Without copyOnWrite the setter would modify the shared default or a message
                // already built from this builder.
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
        /**
         * Single dispatch point the protobuf lite runtime calls for creating instances, merging,
         * parsing and fetching the parser.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh instance starts with an empty address through the private
                    // constructor.
                    return new garlalio.pairing.PairDeviceStart();
                }
                case IS_INITIALIZED: {
                    // The message has no required fields, so this answer does not depend on its
                    // contents.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // The only field is an immutable String, so there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    garlalio.pairing.PairDeviceStart other = (garlalio.pairing.PairDeviceStart) arg1;
                    // With the merge visitor a non-empty address in other replaces this one; for
                    // example "aa" merged with "" stays "aa", while "aa" merged with "bb" becomes
                    // "bb".
                    macAddress_ = visitor.visitString(!macAddress_.isEmpty(), macAddress_,
                            !other.macAddress_.isEmpty(), other.macAddress_);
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
                            // readTag returns 0 once the input is exhausted, which ends the loop
                            // through case 0.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Fields with other numbers are skipped rather than rejected;
                                    // skipField returns false on an end-group tag, which also
                                    // stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 shifted left by three bits with wire type 2,
                                // length-delimited, as in 1 << 3 | 2.
                                case 10: {
                                    // Invalid UTF-8 throws InvalidProtocolBufferException here; if
                                    // field 1 appears more than once, the last value wins.
                                    String s = input.readStringRequireUtf8();

                                    macAddress_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error in an unchecked exception because dynamicMethod declares
                        // none, and attaches this partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException so callers see
                        // one exception type carrying the partial message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // After a successful read, MERGE_FROM_STREAM has no return of its own and falls
                // through to this case.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER field creates the parser once,
                    // even when several threads ask at the same time.
                    if (PARSER == null) {    synchronized (garlalio.pairing.PairDeviceStart.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any operation not handled above is refused.
            throw new UnsupportedOperationException();
        }

        private static final garlalio.pairing.PairDeviceStart DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PairDeviceStart();
            // The default instance is frozen once, in the static block, before getDefaultInstance
            // or any parse or builder call can reach it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static garlalio.pairing.PairDeviceStart getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PairDeviceStart> PARSER;

        /**
         * getParserForType reaches the GET_PARSER branch, so this returns the lazily created
         * shared parser.
         */
        public static Parser<PairDeviceStart> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view offering the result both as a raw number and as a Result constant.
     */
    public interface PairDeviceResponseOrBuilder extends
            MessageLiteOrBuilder {

        int getResultValue();
        garlalio.pairing.PairDeviceResponse.Result getResult();
    }
    /**
     * Response message whose single enum field defaults to 0, which is SUCCESS.
     */
    public  static final class PairDeviceResponse extends
            GeneratedMessageLite<
                    PairDeviceResponse, PairDeviceResponse.Builder> implements
            PairDeviceResponseOrBuilder {
        /**
         * result_ starts at 0, so a new response reads as SUCCESS and serializes to zero bytes.
         */
        private PairDeviceResponse() {
        }
        public enum Result
                implements Internal.EnumLite {
            SUCCESS(0),
            UNKNOWN_ERROR(255),
            /**
             * UNRECOGNIZED stands for any stored number without a constant; forNumber never
             * returns it.
             */
            UNRECOGNIZED(-1),
            ;

            public static final int SUCCESS_VALUE = 0;
            public static final int UNKNOWN_ERROR_VALUE = 255;

            /**
             * For UNRECOGNIZED this returns -1, so setResult(UNRECOGNIZED) stores -1.
             */
            public final int getNumber() {
                return value;
            }

            @java.lang.Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Only 0 and 255 map to constants; any other number, such as 7, returns null.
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
             * Lookup table handed to the library, backed by forNumber.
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
        private int result_;
        /**
         * Returns the stored number even when no constant matches, for example 7 after parsing.
         */
        public int getResultValue() {
            return result_;
        }
        public garlalio.pairing.PairDeviceResponse.Result getResult() {
            garlalio.pairing.PairDeviceResponse.Result result = garlalio.pairing.PairDeviceResponse.Result.forNumber(result_);
            // Converts the null from forNumber to UNRECOGNIZED, so 255 reads as UNKNOWN_ERROR and
            // 7 reads as UNRECOGNIZED.
            return result == null ? garlalio.pairing.PairDeviceResponse.Result.UNRECOGNIZED : result;
        }
        private void setResultValue(int value) {
                // Accepts any int without checking it against the known constants.
                result_ = value;
        }
        private void setResult(garlalio.pairing.PairDeviceResponse.Result value) {
            if (value == null) {
                throw new NullPointerException();
            }
            result_ = value.getNumber();
        }
        private void clearResult() {
            // 0 is SUCCESS, so a cleared result is not written.
            result_ = 0;
        }

        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            // A SUCCESS result is skipped; 255 is written as tag byte 8 and a two-byte varint, 3
            // bytes in all.
            if (result_ != garlalio.pairing.PairDeviceResponse.Result.SUCCESS.getNumber()) {
                output.writeEnum(1, result_);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (result_ != garlalio.pairing.PairDeviceResponse.Result.SUCCESS.getNumber()) {
                // computeEnumSize follows the same encoding as writeEnum, giving 3 for 255 and 0
                // when the value is SUCCESS.
                size += CodedOutputStream
                    .computeEnumSize(1, result_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each overload parses with DEFAULT_INSTANCE as the prototype, as for PairDeviceStart.
         */
        public static garlalio.pairing.PairDeviceResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static garlalio.pairing.PairDeviceResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static garlalio.pairing.PairDeviceResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static garlalio.pairing.PairDeviceResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static garlalio.pairing.PairDeviceResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static garlalio.pairing.PairDeviceResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix, then that many bytes as one response.
         */
        public static garlalio.pairing.PairDeviceResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static garlalio.pairing.PairDeviceResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static garlalio.pairing.PairDeviceResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static garlalio.pairing.PairDeviceResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default, so an unchanged builder yields SUCCESS.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(garlalio.pairing.PairDeviceResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    garlalio.pairing.PairDeviceResponse, Builder> implements
                garlalio.pairing.PairDeviceResponseOrBuilder {
            // Construct using garlalio.pairing.PairDeviceResponse.newBuilder()
            private Builder() {
                // Shares the default until the first setter triggers copyOnWrite.
                super(DEFAULT_INSTANCE);
            }

            public int getResultValue() {
                return instance.getResultValue();
            }
            /**
             * Lets callers store a number that has no Result constant; getResult then reports
             * UNRECOGNIZED.
             */
            public Builder setResultValue(int value) {
                copyOnWrite();
                instance.setResultValue(value);
                return this;
            }
            public garlalio.pairing.PairDeviceResponse.Result getResult() {
                return instance.getResult();
            }
            /**
             * Null is rejected by the message's setResult after the copy has been made.
             */
            public Builder setResult(garlalio.pairing.PairDeviceResponse.Result value) {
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
        /**
         * Runtime dispatch for the response, mirroring the PairDeviceStart version apart from the
         * enum field.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh instance has result_ at 0, which is SUCCESS.
                    return new garlalio.pairing.PairDeviceResponse();
                }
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
                    garlalio.pairing.PairDeviceResponse other = (garlalio.pairing.PairDeviceResponse) arg1;
                    // With the merge visitor a non-zero value in other replaces this one; for
                    // example 255 merged with 0 stays 255.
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
                                    // Unknown fields are skipped; an end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with wire type 0, a varint, as in 1 << 3 | 0.
                                case 8: {
                                    int rawValue = input.readEnum();

                                    // The raw number is kept without mapping, so unknown values
                                    // survive a parse and show up as UNRECOGNIZED through
                                    // getResult.
                                    result_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Carries this partly filled message inside an unchecked exception because
                        // dynamicMethod declares none.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM falls through to here once the loop finishes.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The volatile field with a second check inside the lock ensures only one
                    // parser is created.
                    if (PARSER == null) {    synchronized (garlalio.pairing.PairDeviceResponse.class) {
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

        private static final garlalio.pairing.PairDeviceResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PairDeviceResponse();
            // Frozen before any caller can obtain it through getDefaultInstance, parsing or
            // newBuilder.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static garlalio.pairing.PairDeviceResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PairDeviceResponse> PARSER;

        public static Parser<PairDeviceResponse> parser() {
            // Reaches GET_PARSER through getParserForType and returns the shared parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    static {
    }

}
