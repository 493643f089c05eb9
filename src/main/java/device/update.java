/*
 * Holds the two protocol buffer lite messages that carry the answers of the firmware-update calls:
 * UpdateFirmwareCheck, with a result code and an optional new version string, and
 * UpdateFirmwareStart, with a result code only. Each message is changed only through its Builder,
 * which copies the instance before every edit. writeTo turns a message into bytes, and
 * getSerializedSize works out and caches their length. Incoming bytes go through the static
 * parseFrom overloads into the MERGE_FROM_STREAM loop of dynamicMethod, which maps wire tags to
 * fields. Fields left at zero or empty are never written, so after parsing they cannot be told
 * apart from absent ones.
 */
package device;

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
 * Messages of the device API calls UpdateFirmwareCheck and UpdateFirmwareStart.
 */
public final class update {
    /**
     * Private constructor: the outer class only groups the nested message types and has no
     * instances of its own.
     */
    private update() {}
    /**
     * The body is empty because neither message declares extensions, so a registry passed to any
     * parse method below finds nothing to apply.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * Read-only view shared by UpdateFirmwareCheck and its Builder, so code that only inspects the
     * fields can accept either one.
     */
    public interface UpdateFirmwareCheckOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * Raw wire number of the outcome, which may be a number that Result does not name.
         */
        int getResultValue();
        /**
         * Outcome as a Result constant, with unknown numbers reported as UNRECOGNIZED rather than
         * null.
         */
        device.update.UpdateFirmwareCheck.Result getResult();

        /**
         * Version text, never null; it is empty when the device sent none.
         */
        String getNewFirmwareVersion();
        ByteString
                getNewFirmwareVersionBytes();
    }
    /**
     * Answer to a firmware-availability check. A result of 0 and an empty version string are the
     * defaults, and neither is written into the encoded form.
     */
    public  static final class UpdateFirmwareCheck extends
            GeneratedMessageLite<
                    UpdateFirmwareCheck, UpdateFirmwareCheck.Builder> implements
            UpdateFirmwareCheckOrBuilder {
        /**
         * Starts newFirmwareVersion_ at the empty string so the field is never null; writeTo,
         * getSerializedSize and VISIT call isEmpty on it with no null check.
         */
        private UpdateFirmwareCheck() {
            newFirmwareVersion_ = "";
        }
        /**
         * Wire numbers of the check outcome. UNRECOGNIZED is not a wire value: getResult reports
         * it when result_ holds a number that forNumber does not know, such as 7.
         */
        public enum Result
                implements Internal.EnumLite {
            UPDATE_NOT_AVAILABLE(0),
            UPDATE_AVAILABLE(1),
            /**
             * 255 is encoded as a two-byte varint, so this outcome costs one byte more on the wire
             * than 0 or 1.
             */
            UNKNOWN_ERROR(255),
            /**
             * A -1 that is never produced by parsing; it only stands for an unknown stored number.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * Plain int copies of the wire numbers, usable as switch labels and in comparisons
             * with getResultValue.
             */
            public static final int UPDATE_NOT_AVAILABLE_VALUE = 0;
            public static final int UPDATE_AVAILABLE_VALUE = 1;
            public static final int UNKNOWN_ERROR_VALUE = 255;

            /**
             * Returns the stored number without a check, so UNRECOGNIZED gives -1 and
             * setResult(UNRECOGNIZED) would store -1 in result_.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * Numeric overload kept only as a deprecated alias; it forwards to forNumber and so
             * also returns null for unknown numbers.
             */
            @java.lang.Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Maps a wire number to a constant. It returns null, not UNRECOGNIZED, for anything
             * other than 0, 1 and 255, including -1, so direct callers must handle null.
             */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0: return UPDATE_NOT_AVAILABLE;
                    case 1: return UPDATE_AVAILABLE;
                    case 255: return UNKNOWN_ERROR;
                    default: return null;
                }
            }

            /**
             * Gives the protobuf runtime the lookup it uses to turn numbers of this enum type into
             * constants.
             */
            public static Internal.EnumLiteMap<Result>
                    internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * One shared lookup object. findValueByNumber only defers to forNumber, so the two
             * always agree on which numbers are known.
             */
            private static final Internal.EnumLiteMap<
                    Result> internalValueMap =
                        new Internal.EnumLiteMap<Result>() {
                            public Result findValueByNumber(int number) {
                                return Result.forNumber(number);
                            }
                        };

            /**
             * Wire number of the constant, fixed once by the constructor.
             */
            private final int value;

            private Result(int value) {
                this.value = value;
            }

        }

        /**
         * Field number 1. With the varint wire type 0 it gives the tag 1 << 3 | 0 = 8 that
         * MERGE_FROM_STREAM matches.
         */
        public static final int RESULT_FIELD_NUMBER = 1;
        /**
         * Kept as a raw int so that a number unknown to Result, such as 7, survives a parse and a
         * re-encoding unchanged.
         */
        private int result_;
        public int getResultValue() {
            return result_;
        }
        /**
         * Converts result_ through forNumber and substitutes UNRECOGNIZED for null, so it never
         * returns null. getResultValue still gives the raw number, for example 7 when this method
         * reports UNRECOGNIZED.
         */
        public device.update.UpdateFirmwareCheck.Result getResult() {
            device.update.UpdateFirmwareCheck.Result result = device.update.UpdateFirmwareCheck.Result.forNumber(result_);
            return result == null ? device.update.UpdateFirmwareCheck.Result.UNRECOGNIZED : result;
        }
        /**
         * Stores any int without a check, which lets a caller keep numbers that Result does not
         * name.
         */
        private void setResultValue(int value) {
                result_ = value;
        }
        /**
         * Rejects null with a NullPointerException before storing the number of the constant.
         */
        private void setResult(device.update.UpdateFirmwareCheck.Result value) {
            if (value == null) {
                throw new NullPointerException();
            }
            result_ = value.getNumber();
        }
        /**
         * Resets to 0, which is UPDATE_NOT_AVAILABLE, the same state as an empty parsed message.
         */
        private void clearResult() {
            result_ = 0;
        }

        /**
         * Field number 2 with the length-delimited wire type 2 gives the tag 2 << 3 | 2 = 18.
         */
        public static final int NEW_FIRMWARE_VERSION_FIELD_NUMBER = 2;
        /**
         * Version text offered by the device; it is empty when no value was sent.
         */
        private String newFirmwareVersion_;
        public String getNewFirmwareVersion() {
            return newFirmwareVersion_;
        }
        /**
         * Encodes the string as UTF-8 on every call, giving a new ByteString each time rather than
         * a cached one.
         */
        public ByteString
                getNewFirmwareVersionBytes() {
            return ByteString.copyFromUtf8(newFirmwareVersion_);
        }
        /**
         * Refuses null so that newFirmwareVersion_ stays non-null, which the isEmpty checks in
         * writeTo depend on.
         */
        private void setNewFirmwareVersion(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
            newFirmwareVersion_ = value;
        }
        /**
         * Resets to the value of the default instance, which the constructor set to the empty
         * string.
         */
        private void clearNewFirmwareVersion() {
            newFirmwareVersion_ = getDefaultInstance().getNewFirmwareVersion();
        }
        /**
         * Accepts raw bytes. Null is rejected first; bytes that are not valid UTF-8 make the check
         * below throw before anything is stored.
         */
        private void setNewFirmwareVersionBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
            newFirmwareVersion_ = value.toStringUtf8();
        }

        /**
         * Writes only non-default fields, in field-number order. Example: UPDATE_AVAILABLE with a
         * 10-character ASCII version gives tag 8, value 1, tag 18, length 10 and the 10
         * characters, 14 bytes in all. UPDATE_NOT_AVAILABLE with no version writes nothing.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            // UPDATE_NOT_AVAILABLE is number 0, the default, so it is skipped and a reader infers
            // it from the missing field.
            if (result_ != device.update.UpdateFirmwareCheck.Result.UPDATE_NOT_AVAILABLE.getNumber()) {
                output.writeEnum(1, result_);
            }
            // An empty version writes nothing, so a receiver cannot tell an empty string from an
            // absent field.
            if (!newFirmwareVersion_.isEmpty()) {
                output.writeString(2, getNewFirmwareVersion());
            }
        }

        /**
         * Works out the encoded length once and caches it in memoizedSerializedSize, where -1
         * means not yet computed. Its conditions must match writeTo exactly, or the length would
         * disagree with the bytes actually written.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // The cost is a one-byte tag plus a varint. Result 1 takes 1 + 1 = 2 bytes, 255 takes
            // 1 + 2 = 3, and a negative raw number such as -1 takes 1 + 10 = 11.
            if (result_ != device.update.UpdateFirmwareCheck.Result.UPDATE_NOT_AVAILABLE.getNumber()) {
                size += CodedOutputStream
                    .computeEnumSize(1, result_);
            }
            // The cost is tag, length varint and UTF-8 bytes, so a 10-byte version adds 1 + 1 + 10
            // = 12.
            if (!newFirmwareVersion_.isEmpty()) {
                size += CodedOutputStream
                    .computeStringSize(2, getNewFirmwareVersion());
            }
            // Later calls return this cached number, which stays correct only while the fields do
            // not change.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a whole ByteString as one message, starting from DEFAULT_INSTANCE. Malformed data
         * or a version that is not valid UTF-8 raises InvalidProtocolBufferException.
         */
        public static device.update.UpdateFirmwareCheck parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Registry overload; with no extensions declared, the result equals that of the plain
         * form.
         */
        public static device.update.UpdateFirmwareCheck parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Same as the ByteString form, but reads from a byte array.
         */
        public static device.update.UpdateFirmwareCheck parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.update.UpdateFirmwareCheck parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as a single message, so anything after it would be taken as
         * further fields of the same message.
         */
        public static device.update.UpdateFirmwareCheck parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.update.UpdateFirmwareCheck parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. It returns null when the stream is already at its end.
         */
        public static device.update.UpdateFirmwareCheck parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Delimited form with a registry; like the plain form, it reads only as many bytes as the
         * prefix states.
         */
        public static device.update.UpdateFirmwareCheck parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from a CodedInputStream the caller already holds, until a zero tag or the end of
         * the input.
         */
        public static device.update.UpdateFirmwareCheck parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.update.UpdateFirmwareCheck parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts a builder from the empty default instance, so every field begins at its zero
         * value.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the default and merges the prototype in. Only non-default fields of the
         * prototype are copied, which gives the same values because its defaults match the
         * builder's.
         */
        public static Builder newBuilder(device.update.UpdateFirmwareCheck prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for UpdateFirmwareCheck. Each setter first calls copyOnWrite, so a
         * message already returned by build() is not changed, and then calls the private setter on
         * the instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    device.update.UpdateFirmwareCheck, Builder> implements
                device.update.UpdateFirmwareCheckOrBuilder {
            // Construct using device.update.UpdateFirmwareCheck.newBuilder()
            private Builder() {
                // Seeds the builder from DEFAULT_INSTANCE; copyOnWrite before each change keeps
                // that shared instance unmodified.
                super(DEFAULT_INSTANCE);
            }

            public int getResultValue() {
                return instance.getResultValue();
            }
            /**
             * Stores a raw number without a check, for outcomes that Result does not name.
             */
            public Builder setResultValue(int value) {
                copyOnWrite();
                instance.setResultValue(value);
                return this;
            }
            public device.update.UpdateFirmwareCheck.Result getResult() {
                return instance.getResult();
            }
            /**
             * A null argument throws NullPointerException from the message's own setResult, after
             * the copy has been made.
             */
            public Builder setResult(device.update.UpdateFirmwareCheck.Result value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            /**
             * Resets the builder's result to 0, UPDATE_NOT_AVAILABLE.
             */
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

            public String getNewFirmwareVersion() {
                return instance.getNewFirmwareVersion();
            }
            public ByteString
                    getNewFirmwareVersionBytes() {
                return instance.getNewFirmwareVersionBytes();
            }
            /**
             * A null value throws NullPointerException from the message's setter.
             */
            public Builder setNewFirmwareVersion(
                    String value) {
                copyOnWrite();
                instance.setNewFirmwareVersion(value);
                return this;
            }
            /**
             * Resets the version to the empty default.
             */
            public Builder clearNewFirmwareVersion() {
                copyOnWrite();
                instance.clearNewFirmwareVersion();
                return this;
            }
            /**
             * Bytes that are not valid UTF-8 throw, and the version already stored stays in place.
             */
            public Builder setNewFirmwareVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNewFirmwareVersionBytes(value);
                return this;
            }

        }
        /**
         * Single entry point the lite runtime calls for creating instances and builders, visiting,
         * parsing, freezing and parser lookup, chosen by MethodToInvoke. Any request not handled
         * below ends in UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Fresh instance with result 0 and an empty version, used whenever the runtime
                // needs a mutable copy.
                case NEW_MUTABLE_INSTANCE: {
                    return new device.update.UpdateFirmwareCheck();
                }
                // Returns a non-null object without checking any field; this message has no field
                // that must be set.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // There is nothing to freeze: the message holds only an int and an immutable
                // String.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // A new Builder seeded from DEFAULT_INSTANCE.
                case NEW_BUILDER: {
                    return new Builder();
                }
                // The visitor receives, for each field of both sides, whether it is non-default
                // and what it holds. With the merge visitor, a non-default field of other replaces
                // this one: merging other's result 1 into this result 255 gives 1, while other's
                // result 0 leaves 255.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    device.update.UpdateFirmwareCheck other = (device.update.UpdateFirmwareCheck) arg1;
                    // Presence is judged by comparing the number with 0, so a merge can never
                    // reset a non-zero result back to UPDATE_NOT_AVAILABLE.
                    result_ = visitor.visitInt(result_ != 0, result_,    other.result_ != 0, other.result_);
                    // An empty version in other counts as absent and leaves this version as it is.
                    newFirmwareVersion_ = visitor.visitString(!newFirmwareVersion_.isEmpty(), newFirmwareVersion_,
                            !other.newFirmwareVersion_.isEmpty(), other.newFirmwareVersion_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads tags until the end of the input. Each known tag overwrites its field, so a
                // field number that appears twice keeps its last value; unknown tags are skipped
                // without being kept, so they are lost when the message is encoded again.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Each tag packs the field number and the wire type as number << 3 |
                            // type.
                            int tag = input.readTag();
                            switch (tag) {
                                // 0 is what readTag returns at the end of the input, so the loop
                                // stops.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // skipField discards one unknown field and returns false for
                                    // an end-group tag, which also ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Field 1, varint. The number is stored raw, so a 7 is kept and
                                // later read back as UNRECOGNIZED.
                                case 8: {
                                    int rawValue = input.readEnum();

                                    result_ = rawValue;
                                    break;
                                }
                                case 18: {
                                    // Field 2, length-delimited. readStringRequireUtf8 throws on
                                    // invalid UTF-8 instead of replacing the bad bytes.
                                    String s = input.readStringRequireUtf8();

                                    newFirmwareVersion_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the parse error is
                        // wrapped, and setUnfinishedMessage attaches the fields read so far.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Any other I/O failure becomes an InvalidProtocolBufferException with the
                        // same message and the same partial result.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM has no return or break, so once its loop ends, control falls
                // into this case and returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER. The unlocked read avoids
                    // locking once the parser is set, and the second check under the class lock
                    // makes sure only one parser is created.
                    if (PARSER == null) {    synchronized (device.update.UpdateFirmwareCheck.class) {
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
         * Shared, immutable empty message, created and frozen while the class initialises;
         * newBuilder and every parse start from it.
         */
        private static final device.update.UpdateFirmwareCheck DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new UpdateFirmwareCheck();
            // Freezes the shared instance so that no later call can change what every builder and
            // parse starts from.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the shared empty message: result UPDATE_NOT_AVAILABLE and an empty version.
         */
        public static device.update.UpdateFirmwareCheck getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily by GET_PARSER. It is volatile so that a parser published by one thread is
         * seen fully built by the others.
         */
        private static volatile Parser<UpdateFirmwareCheck> PARSER;

        /**
         * Reaches GET_PARSER through getParserForType, so it returns the same lazily created
         * parser.
         */
        public static Parser<UpdateFirmwareCheck> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of UpdateFirmwareStart, shared with its Builder.
     */
    public interface UpdateFirmwareStartOrBuilder extends
            MessageLiteOrBuilder {

        int getResultValue();
        device.update.UpdateFirmwareStart.Result getResult();
    }
    /**
     * Answer to the request to start a firmware update. Its only field is the result, so a
     * successful start encodes to zero bytes.
     */
    public  static final class UpdateFirmwareStart extends
            GeneratedMessageLite<
                    UpdateFirmwareStart, UpdateFirmwareStart.Builder> implements
            UpdateFirmwareStartOrBuilder {
        /**
         * Nothing to set up: the single int field starts at 0, UPDATE_STARTED.
         */
        private UpdateFirmwareStart() {
        }
        /**
         * Outcome numbers for starting an update. Unlike UpdateFirmwareCheck.Result, here 0 is
         * UPDATE_STARTED and UPDATE_NOT_AVAILABLE is 1, so the two enums must not be mixed by
         * number.
         */
        public enum Result
                implements Internal.EnumLite {
            /**
             * 0, the default, so an empty encoded message already means the update started.
             */
            UPDATE_STARTED(0),
            UPDATE_NOT_AVAILABLE(1),
            UNKNOWN_ERROR(255),
            UNRECOGNIZED(-1),
            ;

            public static final int UPDATE_STARTED_VALUE = 0;
            public static final int UPDATE_NOT_AVAILABLE_VALUE = 1;
            public static final int UNKNOWN_ERROR_VALUE = 255;

            public final int getNumber() {
                return value;
            }

            @java.lang.Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Known numbers are 0, 1 and 255; any other number, including -1, gives null.
             */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0: return UPDATE_STARTED;
                    case 1: return UPDATE_NOT_AVAILABLE;
                    case 255: return UNKNOWN_ERROR;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Result>
                    internalGetValueMap() {
                return internalValueMap;
            }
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
         * Raw wire number. 0 means UPDATE_STARTED, which is also what an empty input parses to.
         */
        private int result_;
        public int getResultValue() {
            return result_;
        }
        /**
         * Never returns null: unknown numbers such as 2 come back as UNRECOGNIZED, while
         * getResultValue still returns 2.
         */
        public device.update.UpdateFirmwareStart.Result getResult() {
            device.update.UpdateFirmwareStart.Result result = device.update.UpdateFirmwareStart.Result.forNumber(result_);
            return result == null ? device.update.UpdateFirmwareStart.Result.UNRECOGNIZED : result;
        }
        /**
         * Stores any int without a check, including numbers Result does not name.
         */
        private void setResultValue(int value) {
                result_ = value;
        }
        private void setResult(device.update.UpdateFirmwareStart.Result value) {
            if (value == null) {
                throw new NullPointerException();
            }
            result_ = value.getNumber();
        }
        /**
         * Resets to UPDATE_STARTED, the zero value.
         */
        private void clearResult() {
            result_ = 0;
        }

        /**
         * A successful start writes no bytes at all. Any other outcome writes tag 8 and its
         * number, for example 8, 1 for UPDATE_NOT_AVAILABLE.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            // Skips the zero value, so the receiver reads UPDATE_STARTED from the absence of the
            // field.
            if (result_ != device.update.UpdateFirmwareStart.Result.UPDATE_STARTED.getNumber()) {
                output.writeEnum(1, result_);
            }
        }

        /**
         * The result is 0 bytes for UPDATE_STARTED, 2 for UPDATE_NOT_AVAILABLE and 3 for
         * UNKNOWN_ERROR's 255, cached in memoizedSerializedSize.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (result_ != device.update.UpdateFirmwareStart.Result.UPDATE_STARTED.getNumber()) {
                size += CodedOutputStream
                    .computeEnumSize(1, result_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Empty input parses to result 0, UPDATE_STARTED; malformed input raises
         * InvalidProtocolBufferException.
         */
        public static device.update.UpdateFirmwareStart parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.update.UpdateFirmwareStart parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.update.UpdateFirmwareStart parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.update.UpdateFirmwareStart parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.update.UpdateFirmwareStart parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.update.UpdateFirmwareStart parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed message; returns null when the stream is already at its end.
         */
        public static device.update.UpdateFirmwareStart parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static device.update.UpdateFirmwareStart parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static device.update.UpdateFirmwareStart parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.update.UpdateFirmwareStart parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder whose result starts at UPDATE_STARTED.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies a non-zero result from the prototype; a zero result already matches the default.
         */
        public static Builder newBuilder(device.update.UpdateFirmwareStart prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for UpdateFirmwareStart. Every change goes through copyOnWrite before it touches
         * the instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    device.update.UpdateFirmwareStart, Builder> implements
                device.update.UpdateFirmwareStartOrBuilder {
            // Construct using device.update.UpdateFirmwareStart.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public int getResultValue() {
                return instance.getResultValue();
            }
            /**
             * Raw number, stored without a check.
             */
            public Builder setResultValue(int value) {
                copyOnWrite();
                instance.setResultValue(value);
                return this;
            }
            public device.update.UpdateFirmwareStart.Result getResult() {
                return instance.getResult();
            }
            /**
             * Null throws NullPointerException from the message's setter.
             */
            public Builder setResult(device.update.UpdateFirmwareStart.Result value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            /**
             * Back to UPDATE_STARTED.
             */
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

        }
        /**
         * Dispatch for the runtime's instance, builder, visit, parse and parser requests, in the
         * same pattern as UpdateFirmwareCheck.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new device.update.UpdateFirmwareStart();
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
                // A merge keeps this result unless the result in other is non-zero, so other's
                // UPDATE_STARTED never overrides an error code already held.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    device.update.UpdateFirmwareStart other = (device.update.UpdateFirmwareStart) arg1;
                    result_ = visitor.visitInt(result_ != 0, result_,    other.result_ != 0, other.result_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads tags until 0. Only tag 8 is kept; all others are skipped and dropped.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with the varint wire type; the raw number is
                                // stored as it is.
                                case 8: {
                                    int rawValue = input.readEnum();

                                    result_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error so it can leave dynamicMethod, keeping the partial
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also reached by fall-through from MERGE_FROM_STREAM.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Only one parser is created even when several threads ask for it at the same
                    // time.
                    if (PARSER == null) {    synchronized (device.update.UpdateFirmwareStart.class) {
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
         * Immutable empty instance whose result is 0, that is UPDATE_STARTED.
         */
        private static final device.update.UpdateFirmwareStart DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new UpdateFirmwareStart();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the shared frozen instance, never a fresh one.
         */
        public static device.update.UpdateFirmwareStart getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<UpdateFirmwareStart> PARSER;

        /**
         * The same parser as the one GET_PARSER creates.
         */
        public static Parser<UpdateFirmwareStart> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    static {
    }

}
