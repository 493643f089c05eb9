/*
 * Holds the protocol buffer lite messages exchanged for WiFi settings and status. They cover SSID
 * and key requests for the main and the repeater WiFi, a guest-access switch with a duration, an
 * empty request that starts repeater WPS cloning, result-only responses sharing WifiResult, and
 * lists of repeated access points, neighbour access points and connected stations. Each message is
 * frozen once built and changed only through its Builder, which copies before every edit. writeTo
 * encodes a message, getSerializedSize caches its length, and the parseFrom overloads decode
 * through the MERGE_FROM_STREAM loop in dynamicMethod. Zero numbers, empty strings and false are
 * never written, so after parsing they look the same as absent fields.
 */
package device;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Messages of the device API WiFi calls: WiFi and guest WiFi parameters, repeater setup,
 * repeated and neighbour access points, connected stations.
 */
public final class wifinetwork {
    /**
     * Private constructor: the outer class only groups the enum and message types below and has no
     * instances.
     */
    private wifinetwork() {}
    /**
     * Empty because none of the messages here declares extensions; a registry passed to any parse
     * method therefore changes nothing.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * Radio band numbers used by RepeatedAPInfo, NeighborAPInfo and ConnectedStationInfo.
     * WIFI_BAND_UNKNOWN is 0, so an unset band is not written and reads back as unknown.
     */
    public enum WifiBand
            implements Internal.EnumLite {
        /**
         * Zero value; entries whose band field is missing on the wire read as this.
         */
        WIFI_BAND_UNKNOWN(0),
        WIFI_BAND_2G(1),
        WIFI_BAND_5G(2),
        /**
         * Not a wire value: getBand returns it when band_ holds a number forNumber does not know,
         * such as 3.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Int copies of the three band numbers, for switch labels and for comparisons with
         * getBandValue.
         */
        public static final int WIFI_BAND_UNKNOWN_VALUE = 0;
        public static final int WIFI_BAND_2G_VALUE = 1;
        public static final int WIFI_BAND_5G_VALUE = 2;

        /**
         * Returns the stored number without a check, so UNRECOGNIZED gives -1;
         * setBand(UNRECOGNIZED) would therefore store -1.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * Numeric overload kept as a deprecated alias; it only forwards to forNumber, null result
         * included.
         */
        @java.lang.Deprecated
        public static WifiBand valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Accepts only 0, 1 and 2. Every other number, including -1 and 3, gives null rather than
         * UNRECOGNIZED.
         */
        public static WifiBand forNumber(int value) {
            switch (value) {
                case 0: return WIFI_BAND_UNKNOWN;
                case 1: return WIFI_BAND_2G;
                case 2: return WIFI_BAND_5G;
                default: return null;
            }
        }

        /**
         * Hands the runtime the shared number-to-constant lookup for WifiBand.
         */
        public static Internal.EnumLiteMap<WifiBand>
                internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * One lookup object for the enum; it delegates to forNumber, so both report the same set
         * of known numbers.
         */
        private static final Internal.EnumLiteMap<
                WifiBand> internalValueMap =
                    new Internal.EnumLiteMap<WifiBand>() {
                        public WifiBand findValueByNumber(int number) {
                            return WifiBand.forNumber(number);
                        }
                    };

        /**
         * Wire number of the constant, assigned once by the constructor.
         */
        private final int value;

        private WifiBand(int value) {
            this.value = value;
        }

    }

    /**
     * Kinds of virtual access point, with only WIFI_VAP_MAIN_AP at 0. Because that is the zero
     * value, a station on the main access point carries no vap_type field on the wire, and any
     * non-zero number decodes to UNRECOGNIZED.
     */
    public enum WifiVAPType
            implements Internal.EnumLite {
        WIFI_VAP_MAIN_AP(0),
        UNRECOGNIZED(-1),
        ;

        /**
         * Int copy of the only named number, 0.
         */
        public static final int WIFI_VAP_MAIN_AP_VALUE = 0;

        /**
         * Gives -1 for UNRECOGNIZED and 0 for the main access point.
         */
        public final int getNumber() {
            return value;
        }

        @java.lang.Deprecated
        public static WifiVAPType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 is known. Any other number returns null, which getVapType turns into
         * UNRECOGNIZED.
         */
        public static WifiVAPType forNumber(int value) {
            switch (value) {
                case 0: return WIFI_VAP_MAIN_AP;
                default: return null;
            }
        }

        /**
         * Number lookup handed to the runtime for WifiVAPType.
         */
        public static Internal.EnumLiteMap<WifiVAPType>
                internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Shared lookup that defers to forNumber.
         */
        private static final Internal.EnumLiteMap<
                WifiVAPType> internalValueMap =
                    new Internal.EnumLiteMap<WifiVAPType>() {
                        public WifiVAPType findValueByNumber(int number) {
                            return WifiVAPType.forNumber(number);
                        }
                    };

        private final int value;

        private WifiVAPType(int value) {
            this.value = value;
        }

    }

    /**
     * Outcome shared by the three set-responses in this file. 0 is success, so a successful
     * response encodes to no bytes.
     */
    public enum WifiResult
            implements Internal.EnumLite {
        WIFI_SUCCESS(0),
        /**
         * 255 takes a two-byte varint, so a failed response encodes to 3 bytes: tag 8, then 0xFF
         * 0x01.
         */
        WIFI_UNKNOWN_ERROR(255),
        UNRECOGNIZED(-1),
        ;

        /**
         * Int copies of the two named outcomes, for switch labels and for checks against
         * getResultValue.
         */
        public static final int WIFI_SUCCESS_VALUE = 0;
        public static final int WIFI_UNKNOWN_ERROR_VALUE = 255;

        /**
         * Returns the raw number; -1 for UNRECOGNIZED.
         */
        public final int getNumber() {
            return value;
        }

        @java.lang.Deprecated
        public static WifiResult valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Known numbers are 0 and 255. Anything else, for example 1, gives null, which the
         * response getters report as UNRECOGNIZED.
         */
        public static WifiResult forNumber(int value) {
            switch (value) {
                case 0: return WIFI_SUCCESS;
                case 255: return WIFI_UNKNOWN_ERROR;
                default: return null;
            }
        }

        /**
         * Number lookup the runtime uses for WifiResult.
         */
        public static Internal.EnumLiteMap<WifiResult>
                internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Single lookup instance, backed by forNumber.
         */
        private static final Internal.EnumLiteMap<
                WifiResult> internalValueMap =
                    new Internal.EnumLiteMap<WifiResult>() {
                        public WifiResult findValueByNumber(int number) {
                            return WifiResult.forNumber(number);
                        }
                    };

        private final int value;

        private WifiResult(int value) {
            this.value = value;
        }

    }

    /**
     * Read access to SSID and key, implemented by both WifiParametersSet and its Builder.
     */
    public interface WifiParametersSetOrBuilder extends
            MessageLiteOrBuilder {

        String getSsid();
        ByteString
                getSsidBytes();

        String getKey();
        ByteString
                getKeyBytes();
    }
    /**
     * Request carrying the main WiFi's SSID (field 1) and key (field 2) as UTF-8 strings. An empty
     * string in either field is not sent.
     */
    public  static final class WifiParametersSet extends
            GeneratedMessageLite<
                    WifiParametersSet, WifiParametersSet.Builder> implements
            WifiParametersSetOrBuilder {
        /**
         * Both strings start empty, never null, because writeTo and VISIT call isEmpty on them
         * directly.
         */
        private WifiParametersSet() {
            ssid_ = "";
            key_ = "";
        }
        /**
         * Field 1. As a length-delimited field its tag is 1 << 3 | 2 = 10, the case
         * MERGE_FROM_STREAM matches.
         */
        public static final int SSID_FIELD_NUMBER = 1;
        /**
         * Network name as text; never null, and empty when not sent.
         */
        private String ssid_;
        public String getSsid() {
            return ssid_;
        }
        /**
         * Re-encodes ssid_ as UTF-8 on each call; a 4-character name with one two-byte character
         * gives 5 bytes.
         */
        public ByteString
                getSsidBytes() {
            return ByteString.copyFromUtf8(ssid_);
        }
        /**
         * Refuses null with NullPointerException, which preserves the non-null rule that writeTo
         * depends on.
         */
        private void setSsid(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
            ssid_ = value;
        }
        /**
         * Back to the value of the default instance, the empty string, which is then left out of
         * the encoding.
         */
        private void clearSsid() {
            ssid_ = getDefaultInstance().getSsid();
        }
        /**
         * Null check first, then a UTF-8 check that throws for malformed bytes, then the decoded
         * text is stored.
         */
        private void setSsidBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
            ssid_ = value.toStringUtf8();
        }

        /**
         * Field 2 with the length-delimited type: tag 2 << 3 | 2 = 18.
         */
        public static final int KEY_FIELD_NUMBER = 2;
        /**
         * Key text. The empty default is never written, so the receiver cannot tell an empty key
         * from an absent one.
         */
        private String key_;
        public String getKey() {
            return key_;
        }
        /**
         * A fresh UTF-8 ByteString on every call, not cached.
         */
        public ByteString
                getKeyBytes() {
            return ByteString.copyFromUtf8(key_);
        }
        /**
         * Same null rule as setSsid.
         */
        private void setKey(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
            key_ = value;
        }
        /**
         * Resets the key to the empty default.
         */
        private void clearKey() {
            key_ = getDefaultInstance().getKey();
        }
        /**
         * Checks UTF-8 before storing; invalid bytes throw and leave key_ unchanged.
         */
        private void setKeyBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
            key_ = value.toStringUtf8();
        }

        /**
         * Writes SSID, then key, each only when non-empty. An 8-character ASCII SSID and a
         * 12-character ASCII key give 10 + 14 = 24 bytes; two empty strings give none.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            // An empty SSID writes nothing for field 1.
            if (!ssid_.isEmpty()) {
                output.writeString(1, getSsid());
            }
            // An empty key writes nothing for field 2, so clearing the key and sending the request
            // are indistinguishable from omitting it.
            if (!key_.isEmpty()) {
                output.writeString(2, getKey());
            }
        }

        /**
         * Adds up the same fields writeTo emits and caches the total in memoizedSerializedSize,
         * where -1 means not yet computed. The checks must mirror writeTo, or callers sizing
         * buffers from this would disagree with the bytes written.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // The cost is tag, length varint and bytes. An 8-byte SSID adds 1 + 1 + 8 = 10, and a
            // 200-byte one adds 1 + 2 + 200 = 203, because lengths of 128 and up need two varint
            // bytes.
            if (!ssid_.isEmpty()) {
                size += CodedOutputStream
                    .computeStringSize(1, getSsid());
            }
            // The key is counted the same way: a 12-byte key adds 1 + 1 + 12 = 14.
            if (!key_.isEmpty()) {
                size += CodedOutputStream
                    .computeStringSize(2, getKey());
            }
            // Cached for later calls; the value is valid only as long as the fields are not
            // changed afterwards.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one whole ByteString, starting from DEFAULT_INSTANCE. Bad wire data, or invalid
         * UTF-8 in either string, raises InvalidProtocolBufferException.
         */
        public static device.wifinetwork.WifiParametersSet parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Registry overload; with no extensions declared, the result equals that of the plain
         * form.
         */
        public static device.wifinetwork.WifiParametersSet parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Byte-array form of the same parse.
         */
        public static device.wifinetwork.WifiParametersSet parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiParametersSet parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Consumes the stream to its end as one message; trailing data would be read as more
         * fields of this message, with later values overwriting earlier ones.
         */
        public static device.wifinetwork.WifiParametersSet parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiParametersSet parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then that many bytes; returns null when the stream is
         * already at its end.
         */
        public static device.wifinetwork.WifiParametersSet parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiParametersSet parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Parses from a CodedInputStream the caller owns, stopping at tag 0 or the end of the
         * input.
         */
        public static device.wifinetwork.WifiParametersSet parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiParametersSet parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder with both strings empty.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges the prototype into a fresh builder; only its non-empty strings are copied, the
         * empty ones already match.
         */
        public static Builder newBuilder(device.wifinetwork.WifiParametersSet prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for WifiParametersSet. Getters read the current instance directly, and
         * setters copy it first with copyOnWrite.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    device.wifinetwork.WifiParametersSet, Builder> implements
                device.wifinetwork.WifiParametersSetOrBuilder {
            // Construct using device.wifinetwork.WifiParametersSet.newBuilder()
            private Builder() {
                // Seeds the builder from DEFAULT_INSTANCE, which copyOnWrite keeps unmodified.
                super(DEFAULT_INSTANCE);
            }

            /**
             * Reads straight from the builder's current instance without copying it.
             */
            public String getSsid() {
                return instance.getSsid();
            }
            public ByteString
                    getSsidBytes() {
                return instance.getSsidBytes();
            }
            /**
             * copyOnWrite runs before the change, so a message returned earlier by build() keeps
             * its old SSID. Null throws NullPointerException.
             */
            public Builder setSsid(
                    String value) {
                copyOnWrite();
                instance.setSsid(value);
                return this;
            }
            /**
             * Empties the SSID, which then drops out of the encoding.
             */
            public Builder clearSsid() {
                copyOnWrite();
                instance.clearSsid();
                return this;
            }
            /**
             * Invalid UTF-8 throws after the copy, leaving the SSID as it was.
             */
            public Builder setSsidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSsidBytes(value);
                return this;
            }

            public String getKey() {
                return instance.getKey();
            }
            public ByteString
                    getKeyBytes() {
                return instance.getKeyBytes();
            }
            /**
             * Sets the key text; null throws NullPointerException.
             */
            public Builder setKey(
                    String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }
            /**
             * Empties the key, so no field 2 is written.
             */
            public Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }
            /**
             * Byte form of setKey with the same UTF-8 check.
             */
            public Builder setKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setKeyBytes(value);
                return this;
            }

        }
        /**
         * Dispatch for the runtime's requests on WifiParametersSet: new instances and builders,
         * merge visits, stream parsing, freezing and parser lookup. Any unhandled request throws
         * UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // A fresh instance with both strings empty, used whenever the runtime needs a
                // mutable copy.
                case NEW_MUTABLE_INSTANCE: {
                    return new device.wifinetwork.WifiParametersSet();
                }
                // Returns a non-null object without checking any field; nothing in this message is
                // required.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze, because the fields are immutable Strings.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // New builder for this type.
                case NEW_BUILDER: {
                    return new Builder();
                }
                // For each string, the visitor is told whether each side is non-empty. With the
                // merge visitor a non-empty value from other replaces this one, so merging other
                // (SSID set, key empty) keeps this key and takes other's SSID.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    device.wifinetwork.WifiParametersSet other = (device.wifinetwork.WifiParametersSet) arg1;
                    ssid_ = visitor.visitString(!ssid_.isEmpty(), ssid_,
                            !other.ssid_.isEmpty(), other.ssid_);
                    key_ = visitor.visitString(!key_.isEmpty(), key_,
                            !other.key_.isEmpty(), other.key_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads tags until the end of the input. Known tags overwrite their field, so a
                // repeated SSID keeps the last one; unknown tags are skipped and not kept.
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
                                // 0 means the end of the input.
                                case 0:
                                    done = true;
                                    break;
                                // Skips an unknown field; false from skipField means an end-group
                                // tag, which ends this message.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // SSID. A malformed UTF-8 string aborts the whole parse.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    ssid_ = s;
                                    break;
                                }
                                // Key, with the same UTF-8 requirement.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    key_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error so it can pass out of dynamicMethod, with the
                        // fields read so far attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are converted into an InvalidProtocolBufferException
                        // with the partial message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM has no return, so after its loop ends, control falls into this
                // case and returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER, so concurrent first calls
                    // still create only one parser.
                    if (PARSER == null) {    synchronized (device.wifinetwork.WifiParametersSet.class) {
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
         * Shared, frozen instance with both strings empty; newBuilder and every parse start from
         * it.
         */
        private static final device.wifinetwork.WifiParametersSet DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new WifiParametersSet();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the shared instance; its strings are the defaults that clearSsid and clearKey
         * copy.
         */
        public static device.wifinetwork.WifiParametersSet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily; volatile so other threads see the parser fully built.
         */
        private static volatile Parser<WifiParametersSet> PARSER;

        /**
         * Reaches GET_PARSER through getParserForType.
         */
        public static Parser<WifiParametersSet> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view of the reply to WifiParametersSet.
     */
    public interface WifiParametersSetResponseOrBuilder extends
            MessageLiteOrBuilder {

        int getResultValue();
        device.wifinetwork.WifiResult getResult();
    }
    /**
     * Reply to WifiParametersSet carrying one WifiResult. A successful reply is an empty byte
     * sequence, and an error reply is 3 bytes.
     */
    public  static final class WifiParametersSetResponse extends
            GeneratedMessageLite<
                    WifiParametersSetResponse, WifiParametersSetResponse.Builder> implements
            WifiParametersSetResponseOrBuilder {
        private WifiParametersSetResponse() {
        }
        /**
         * Field 1 with the varint type: tag 8.
         */
        public static final int RESULT_FIELD_NUMBER = 1;
        /**
         * Raw outcome number, kept even when WifiResult does not name it.
         */
        private int result_;
        public int getResultValue() {
            return result_;
        }
        /**
         * Never returns null: 1, for example, reads as UNRECOGNIZED while getResultValue still
         * returns 1.
         */
        public device.wifinetwork.WifiResult getResult() {
            device.wifinetwork.WifiResult result = device.wifinetwork.WifiResult.forNumber(result_);
            return result == null ? device.wifinetwork.WifiResult.UNRECOGNIZED : result;
        }
        /**
         * Stores any int without a check.
         */
        private void setResultValue(int value) {
                result_ = value;
        }
        /**
         * Throws NullPointerException for null before storing the constant's number.
         */
        private void setResult(device.wifinetwork.WifiResult value) {
            if (value == null) {
                throw new NullPointerException();
            }
            result_ = value.getNumber();
        }
        /**
         * Resets to 0, WIFI_SUCCESS.
         */
        private void clearResult() {
            result_ = 0;
        }

        /**
         * Writes tag 8 and the number only for a non-success result; WIFI_UNKNOWN_ERROR becomes
         * the bytes 0x08 0xFF 0x01.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            if (result_ != device.wifinetwork.WifiResult.WIFI_SUCCESS.getNumber()) {
                output.writeEnum(1, result_);
            }
        }

        /**
         * The length is 0 for success and 3 for WIFI_UNKNOWN_ERROR, cached after the first call.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (result_ != device.wifinetwork.WifiResult.WIFI_SUCCESS.getNumber()) {
                size += CodedOutputStream
                    .computeEnumSize(1, result_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Empty input parses to result 0, which is WIFI_SUCCESS.
         */
        public static device.wifinetwork.WifiParametersSetResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiParametersSetResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiParametersSetResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiParametersSetResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiParametersSetResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiParametersSetResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null when the stream is already at its end.
         */
        public static device.wifinetwork.WifiParametersSetResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiParametersSetResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static device.wifinetwork.WifiParametersSetResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiParametersSetResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder whose result starts at WIFI_SUCCESS.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies a non-zero result from the prototype; success is the default already.
         */
        public static Builder newBuilder(device.wifinetwork.WifiParametersSetResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for the response; each change copies the instance first with copyOnWrite.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    device.wifinetwork.WifiParametersSetResponse, Builder> implements
                device.wifinetwork.WifiParametersSetResponseOrBuilder {
            // Construct using device.wifinetwork.WifiParametersSetResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public int getResultValue() {
                return instance.getResultValue();
            }
            /**
             * Raw number, no range check.
             */
            public Builder setResultValue(int value) {
                copyOnWrite();
                instance.setResultValue(value);
                return this;
            }
            public device.wifinetwork.WifiResult getResult() {
                return instance.getResult();
            }
            /**
             * Null throws NullPointerException from the message's setter.
             */
            public Builder setResult(device.wifinetwork.WifiResult value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            /**
             * Back to WIFI_SUCCESS.
             */
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

        }
        /**
         * Runtime dispatch for WifiParametersSetResponse, with the same cases as the other
         * messages.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new device.wifinetwork.WifiParametersSetResponse();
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
                // Merging takes other's result only when it is non-zero, so a success in other
                // never replaces an error held here.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    device.wifinetwork.WifiParametersSetResponse other = (device.wifinetwork.WifiParametersSetResponse) arg1;
                    result_ = visitor.visitInt(result_ != 0, result_,    other.result_ != 0, other.result_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads until tag 0, keeping only tag 8; all other fields are skipped.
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
                                // Field 1 as a varint enum; a repeated occurrence overwrites the
                                // earlier one.
                                case 8: {
                                    int rawValue = input.readEnum();

                                    result_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error along with the partial message.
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
                    // Creates the parser once, under the class lock.
                    if (PARSER == null) {    synchronized (device.wifinetwork.WifiParametersSetResponse.class) {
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
         * Frozen empty response, meaning success.
         */
        private static final device.wifinetwork.WifiParametersSetResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new WifiParametersSetResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static device.wifinetwork.WifiParametersSetResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazily created parser, volatile for safe publication.
         */
        private static volatile Parser<WifiParametersSetResponse> PARSER;

        public static Parser<WifiParametersSetResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view of the guest-access request.
     */
    public interface WifiGuestAccessSetOrBuilder extends
            MessageLiteOrBuilder {

        boolean getEnable();

        int getDuration();
    }
    /**
     * Request that switches guest access on or off together with a duration number, whose unit is
     * not stated here. false and 0 are defaults and are not written.
     */
    public  static final class WifiGuestAccessSet extends
            GeneratedMessageLite<
                    WifiGuestAccessSet, WifiGuestAccessSet.Builder> implements
            WifiGuestAccessSetOrBuilder {
        /**
         * Nothing to set up: enable_ starts false and duration_ starts 0 by Java defaults.
         */
        private WifiGuestAccessSet() {
        }
        /**
         * Field 1, varint: tag 8.
         */
        public static final int ENABLE_FIELD_NUMBER = 1;
        /**
         * Whether guest access is wanted; false is the default.
         */
        private boolean enable_;
        public boolean getEnable() {
            return enable_;
        }
        /**
         * No check is needed for a boolean.
         */
        private void setEnable(boolean value) {
            enable_ = value;
        }
        /**
         * Resets to false, which drops field 1 from the encoding.
         */
        private void clearEnable() {
            enable_ = false;
        }

        /**
         * Field 2, varint: tag 2 << 3 | 0 = 16.
         */
        public static final int DURATION_FIELD_NUMBER = 2;
        /**
         * Held in a signed int but encoded as uint32, so a value above 2^31 - 1 read from the wire
         * shows up negative here.
         */
        private int duration_;
        public int getDuration() {
            return duration_;
        }
        /**
         * Stores any int without a range check; a negative value is sent as its unsigned 32-bit
         * form.
         */
        private void setDuration(int value) {
            duration_ = value;
        }
        /**
         * Resets to 0, which is not written.
         */
        private void clearDuration() {
            duration_ = 0;
        }

        /**
         * Example: enable true with duration 300 gives 08 01 10 AC 02, five bytes, because 300 is
         * the two-byte varint AC 02. Disabled with duration 0 writes nothing.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            // false is the default and is left out, so a request to disable carries no enable
            // field; the receiver sees false by its absence.
            if (enable_ != false) {
                output.writeBool(1, enable_);
            }
            // 0 is omitted. A negative int is written as its unsigned 32-bit value in five varint
            // bytes.
            if (duration_ != 0) {
                output.writeUInt32(2, duration_);
            }
        }

        /**
         * Sums the same fields writeTo emits and caches the total in memoizedSerializedSize, where
         * -1 means not yet computed.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // A true flag costs 2 bytes, the tag plus a one-byte value.
            if (enable_ != false) {
                size += CodedOutputStream
                    .computeBoolSize(1, enable_);
            }
            // Duration 100 costs 1 + 1 = 2 bytes, 300 costs 1 + 2 = 3, and -1 costs 1 + 5 = 6.
            if (duration_ != 0) {
                size += CodedOutputStream
                    .computeUInt32Size(2, duration_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one whole ByteString; empty input gives enable false and duration 0.
         */
        public static device.wifinetwork.WifiGuestAccessSet parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiGuestAccessSet parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiGuestAccessSet parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiGuestAccessSet parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as a single message.
         */
        public static device.wifinetwork.WifiGuestAccessSet parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiGuestAccessSet parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null when the stream is already at its end.
         */
        public static device.wifinetwork.WifiGuestAccessSet parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiGuestAccessSet parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static device.wifinetwork.WifiGuestAccessSet parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiGuestAccessSet parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder with enable false and duration 0.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Only a true enable and a non-zero duration are copied from the prototype, because the
         * other values already match the defaults.
         */
        public static Builder newBuilder(device.wifinetwork.WifiGuestAccessSet prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for WifiGuestAccessSet; setters copy the instance first, so built messages stay
         * unchanged.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    device.wifinetwork.WifiGuestAccessSet, Builder> implements
                device.wifinetwork.WifiGuestAccessSetOrBuilder {
            // Construct using device.wifinetwork.WifiGuestAccessSet.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean getEnable() {
                return instance.getEnable();
            }
            /**
             * Sets the flag on a private copy of the instance.
             */
            public Builder setEnable(boolean value) {
                copyOnWrite();
                instance.setEnable(value);
                return this;
            }
            /**
             * Resets the flag to false.
             */
            public Builder clearEnable() {
                copyOnWrite();
                instance.clearEnable();
                return this;
            }

            public int getDuration() {
                return instance.getDuration();
            }
            /**
             * Accepts any int, including negative values, which are encoded as large unsigned
             * numbers.
             */
            public Builder setDuration(int value) {
                copyOnWrite();
                instance.setDuration(value);
                return this;
            }
            /**
             * Resets the duration to 0.
             */
            public Builder clearDuration() {
                copyOnWrite();
                instance.clearDuration();
                return this;
            }

        }
        /**
         * Runtime dispatch for WifiGuestAccessSet.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new device.wifinetwork.WifiGuestAccessSet();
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
                // false and 0 count as absent when merging. Merging other (false, 0) into (true,
                // 300) leaves (true, 300), and other (false, 60) gives (true, 60), so a merge can
                // never switch the flag off.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    device.wifinetwork.WifiGuestAccessSet other = (device.wifinetwork.WifiGuestAccessSet) arg1;
                    enable_ = visitor.visitBoolean(enable_ != false, enable_,
                            other.enable_ != false, other.enable_);
                    duration_ = visitor.visitInt(duration_ != 0, duration_,
                            other.duration_ != 0, other.duration_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads until tag 0; tags 8 and 16 set the fields, and every other tag is skipped.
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
                                // Field 1. readBool treats any non-zero varint as true.
                                case 8: {

                                    enable_ = input.readBool();
                                    break;
                                }
                                // Field 2, read as uint32 into a signed int.
                                case 16: {

                                    duration_ = input.readUInt32();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error with the partial message.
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
                    // Creates the parser once, even under concurrent first use.
                    if (PARSER == null) {    synchronized (device.wifinetwork.WifiGuestAccessSet.class) {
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
         * Frozen default: guest access false, duration 0.
         */
        private static final device.wifinetwork.WifiGuestAccessSet DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new WifiGuestAccessSet();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static device.wifinetwork.WifiGuestAccessSet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazily created parser, visible to all threads once set.
         */
        private static volatile Parser<WifiGuestAccessSet> PARSER;

        public static Parser<WifiGuestAccessSet> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view of the reply to WifiGuestAccessSet.
     */
    public interface WifiGuestAccessSetResponseOrBuilder extends
            MessageLiteOrBuilder {

        int getResultValue();
        device.wifinetwork.WifiResult getResult();
    }
    /**
     * Reply to WifiGuestAccessSet with one WifiResult; success encodes to no bytes.
     */
    public  static final class WifiGuestAccessSetResponse extends
            GeneratedMessageLite<
                    WifiGuestAccessSetResponse, WifiGuestAccessSetResponse.Builder> implements
            WifiGuestAccessSetResponseOrBuilder {
        private WifiGuestAccessSetResponse() {
        }
        /**
         * Field 1 as a varint: tag 8.
         */
        public static final int RESULT_FIELD_NUMBER = 1;
        /**
         * Raw outcome number; unknown numbers are kept as they are.
         */
        private int result_;
        public int getResultValue() {
            return result_;
        }
        /**
         * Maps unknown numbers to UNRECOGNIZED, so it never returns null.
         */
        public device.wifinetwork.WifiResult getResult() {
            device.wifinetwork.WifiResult result = device.wifinetwork.WifiResult.forNumber(result_);
            return result == null ? device.wifinetwork.WifiResult.UNRECOGNIZED : result;
        }
        /**
         * Stores any int without a check.
         */
        private void setResultValue(int value) {
                result_ = value;
        }
        /**
         * Rejects null, then stores the constant's number.
         */
        private void setResult(device.wifinetwork.WifiResult value) {
            if (value == null) {
                throw new NullPointerException();
            }
            result_ = value.getNumber();
        }
        /**
         * Resets to WIFI_SUCCESS.
         */
        private void clearResult() {
            result_ = 0;
        }

        /**
         * Nothing is written for success; an error writes tag 8 and its number.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            if (result_ != device.wifinetwork.WifiResult.WIFI_SUCCESS.getNumber()) {
                output.writeEnum(1, result_);
            }
        }

        /**
         * Either 0 or, for WIFI_UNKNOWN_ERROR, 3 bytes; cached after the first call.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (result_ != device.wifinetwork.WifiResult.WIFI_SUCCESS.getNumber()) {
                size += CodedOutputStream
                    .computeEnumSize(1, result_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Empty input parses to WIFI_SUCCESS.
         */
        public static device.wifinetwork.WifiGuestAccessSetResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiGuestAccessSetResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiGuestAccessSetResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiGuestAccessSetResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiGuestAccessSetResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiGuestAccessSetResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null when the stream is already at its end.
         */
        public static device.wifinetwork.WifiGuestAccessSetResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiGuestAccessSetResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static device.wifinetwork.WifiGuestAccessSetResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiGuestAccessSetResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder starting at WIFI_SUCCESS.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(device.wifinetwork.WifiGuestAccessSetResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for the guest-access reply; every setter runs copyOnWrite first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    device.wifinetwork.WifiGuestAccessSetResponse, Builder> implements
                device.wifinetwork.WifiGuestAccessSetResponseOrBuilder {
            // Construct using device.wifinetwork.WifiGuestAccessSetResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public int getResultValue() {
                return instance.getResultValue();
            }
            /**
             * Raw number without a check.
             */
            public Builder setResultValue(int value) {
                copyOnWrite();
                instance.setResultValue(value);
                return this;
            }
            public device.wifinetwork.WifiResult getResult() {
                return instance.getResult();
            }
            /**
             * Null throws NullPointerException.
             */
            public Builder setResult(device.wifinetwork.WifiResult value) {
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
         * Runtime dispatch for WifiGuestAccessSetResponse.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new device.wifinetwork.WifiGuestAccessSetResponse();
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
                // Takes other's result only when it is non-zero.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    device.wifinetwork.WifiGuestAccessSetResponse other = (device.wifinetwork.WifiGuestAccessSetResponse) arg1;
                    result_ = visitor.visitInt(result_ != 0, result_,    other.result_ != 0, other.result_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads until tag 0; only tag 8 is kept.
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
                                // Field 1, stored raw so that unknown outcomes survive.
                                case 8: {
                                    int rawValue = input.readEnum();

                                    result_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error with the partial message.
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
                    // Creates the parser once, under the class lock.
                    if (PARSER == null) {    synchronized (device.wifinetwork.WifiGuestAccessSetResponse.class) {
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
         * Frozen default reply, meaning success.
         */
        private static final device.wifinetwork.WifiGuestAccessSetResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new WifiGuestAccessSetResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static device.wifinetwork.WifiGuestAccessSetResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazily created, volatile parser.
         */
        private static volatile Parser<WifiGuestAccessSetResponse> PARSER;

        public static Parser<WifiGuestAccessSetResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view of the repeater parameters, implemented by the message and its Builder.
     */
    public interface WifiRepeaterParametersSetOrBuilder extends
            MessageLiteOrBuilder {

        String getSsid();
        ByteString
                getSsidBytes();

        String getKey();
        ByteString
                getKeyBytes();
    }
    /**
     * Request carrying the repeater's SSID (field 1) and key (field 2). The wire layout is the
     * same as WifiParametersSet, so the same bytes parse as either message and only the type the
     * caller picks gives them their meaning.
     */
    public  static final class WifiRepeaterParametersSet extends
            GeneratedMessageLite<
                    WifiRepeaterParametersSet, WifiRepeaterParametersSet.Builder> implements
            WifiRepeaterParametersSetOrBuilder {
        /**
         * Both strings start empty so that they are never null.
         */
        private WifiRepeaterParametersSet() {
            ssid_ = "";
            key_ = "";
        }
        /**
         * Field 1, length-delimited: tag 10.
         */
        public static final int SSID_FIELD_NUMBER = 1;
        /**
         * Repeater SSID text; empty when not sent.
         */
        private String ssid_;
        public String getSsid() {
            return ssid_;
        }
        /**
         * UTF-8 bytes of the SSID, newly encoded on each call.
         */
        public ByteString
                getSsidBytes() {
            return ByteString.copyFromUtf8(ssid_);
        }
        /**
         * Refuses null, which keeps the non-null rule.
         */
        private void setSsid(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
            ssid_ = value;
        }
        /**
         * Resets to the empty default, which is then omitted from the encoding.
         */
        private void clearSsid() {
            ssid_ = getDefaultInstance().getSsid();
        }
        /**
         * Null is rejected, then the bytes are checked for valid UTF-8, and only then is the SSID
         * replaced.
         */
        private void setSsidBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
            ssid_ = value.toStringUtf8();
        }

        /**
         * Field 2, length-delimited: tag 18.
         */
        public static final int KEY_FIELD_NUMBER = 2;
        /**
         * Repeater key; an empty key is not written and reads back as empty.
         */
        private String key_;
        public String getKey() {
            return key_;
        }
        /**
         * UTF-8 encoding of the key, not cached.
         */
        public ByteString
                getKeyBytes() {
            return ByteString.copyFromUtf8(key_);
        }
        /**
         * Refuses null with NullPointerException.
         */
        private void setKey(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
            key_ = value;
        }
        /**
         * Resets the key to the empty default.
         */
        private void clearKey() {
            key_ = getDefaultInstance().getKey();
        }
        /**
         * Invalid UTF-8 throws and leaves the current key in place.
         */
        private void setKeyBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
            key_ = value.toStringUtf8();
        }

        /**
         * Writes SSID and then key, each only when non-empty; a 6-byte SSID with an empty key
         * gives 1 + 1 + 6 = 8 bytes.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            if (!ssid_.isEmpty()) {
                output.writeString(1, getSsid());
            }
            if (!key_.isEmpty()) {
                output.writeString(2, getKey());
            }
        }

        /**
         * Mirrors the conditions of writeTo and caches the sum in memoizedSerializedSize.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // The SSID costs tag, length and bytes; lengths from 128 up take a two-byte length
            // varint.
            if (!ssid_.isEmpty()) {
                size += CodedOutputStream
                    .computeStringSize(1, getSsid());
            }
            // Counted like the SSID: a 20-byte key adds 22.
            if (!key_.isEmpty()) {
                size += CodedOutputStream
                    .computeStringSize(2, getKey());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one ByteString; invalid UTF-8 in either string makes it throw
         * InvalidProtocolBufferException.
         */
        public static device.wifinetwork.WifiRepeaterParametersSet parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiRepeaterParametersSet parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiRepeaterParametersSet parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiRepeaterParametersSet parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the whole stream as one message.
         */
        public static device.wifinetwork.WifiRepeaterParametersSet parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiRepeaterParametersSet parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null when the stream is already at its end.
         */
        public static device.wifinetwork.WifiRepeaterParametersSet parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiRepeaterParametersSet parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static device.wifinetwork.WifiRepeaterParametersSet parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiRepeaterParametersSet parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder with both strings empty.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's non-empty strings into a fresh builder.
         */
        public static Builder newBuilder(device.wifinetwork.WifiRepeaterParametersSet prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for the repeater request; setters copy the instance before writing.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    device.wifinetwork.WifiRepeaterParametersSet, Builder> implements
                device.wifinetwork.WifiRepeaterParametersSetOrBuilder {
            // Construct using device.wifinetwork.WifiRepeaterParametersSet.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public String getSsid() {
                return instance.getSsid();
            }
            public ByteString
                    getSsidBytes() {
                return instance.getSsidBytes();
            }
            /**
             * Null throws NullPointerException after the copy has been made.
             */
            public Builder setSsid(
                    String value) {
                copyOnWrite();
                instance.setSsid(value);
                return this;
            }
            public Builder clearSsid() {
                copyOnWrite();
                instance.clearSsid();
                return this;
            }
            /**
             * UTF-8 is checked before the SSID is replaced.
             */
            public Builder setSsidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSsidBytes(value);
                return this;
            }

            public String getKey() {
                return instance.getKey();
            }
            public ByteString
                    getKeyBytes() {
                return instance.getKeyBytes();
            }
            /**
             * Null throws NullPointerException.
             */
            public Builder setKey(
                    String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }
            public Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }
            /**
             * Byte form of setKey; invalid UTF-8 throws.
             */
            public Builder setKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setKeyBytes(value);
                return this;
            }

        }
        /**
         * Runtime dispatch for WifiRepeaterParametersSet.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new device.wifinetwork.WifiRepeaterParametersSet();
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
                // Merge takes each of other's strings only if it is non-empty; an empty key in
                // other leaves this key as it is.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    device.wifinetwork.WifiRepeaterParametersSet other = (device.wifinetwork.WifiRepeaterParametersSet) arg1;
                    ssid_ = visitor.visitString(!ssid_.isEmpty(), ssid_,
                            !other.ssid_.isEmpty(), other.ssid_);
                    key_ = visitor.visitString(!key_.isEmpty(), key_,
                            !other.key_.isEmpty(), other.key_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads tags 10 and 18 into the two strings until tag 0, and skips anything else.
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
                                // SSID; the last occurrence wins when the field appears more than
                                // once.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    ssid_ = s;
                                    break;
                                }
                                // Key; strict UTF-8 decoding throws on bad bytes.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    key_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error with the partial message.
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
                    // Creates the parser once, even under concurrent calls.
                    if (PARSER == null) {    synchronized (device.wifinetwork.WifiRepeaterParametersSet.class) {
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
         * Frozen instance with both strings empty.
         */
        private static final device.wifinetwork.WifiRepeaterParametersSet DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new WifiRepeaterParametersSet();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static device.wifinetwork.WifiRepeaterParametersSet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazily created, volatile parser.
         */
        private static volatile Parser<WifiRepeaterParametersSet> PARSER;

        public static Parser<WifiRepeaterParametersSet> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view of the reply to WifiRepeaterParametersSet.
     */
    public interface WifiRepeaterParametersSetResponseOrBuilder extends
            MessageLiteOrBuilder {

        int getResultValue();
        device.wifinetwork.WifiResult getResult();
    }
    /**
     * Reply to WifiRepeaterParametersSet with one WifiResult. It is laid out exactly like the
     * other two result responses, so their bytes are interchangeable.
     */
    public  static final class WifiRepeaterParametersSetResponse extends
            GeneratedMessageLite<
                    WifiRepeaterParametersSetResponse, WifiRepeaterParametersSetResponse.Builder> implements
            WifiRepeaterParametersSetResponseOrBuilder {
        private WifiRepeaterParametersSetResponse() {
        }
        /**
         * Field 1 as a varint: tag 8.
         */
        public static final int RESULT_FIELD_NUMBER = 1;
        /**
         * Raw outcome number.
         */
        private int result_;
        public int getResultValue() {
            return result_;
        }
        /**
         * Unknown numbers come back as UNRECOGNIZED, never as null.
         */
        public device.wifinetwork.WifiResult getResult() {
            device.wifinetwork.WifiResult result = device.wifinetwork.WifiResult.forNumber(result_);
            return result == null ? device.wifinetwork.WifiResult.UNRECOGNIZED : result;
        }
        /**
         * Stores any int without a check.
         */
        private void setResultValue(int value) {
                result_ = value;
        }
        /**
         * Rejects null.
         */
        private void setResult(device.wifinetwork.WifiResult value) {
            if (value == null) {
                throw new NullPointerException();
            }
            result_ = value.getNumber();
        }
        /**
         * Back to WIFI_SUCCESS.
         */
        private void clearResult() {
            result_ = 0;
        }

        /**
         * Writes nothing for success; 255 becomes 0x08 0xFF 0x01.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            if (result_ != device.wifinetwork.WifiResult.WIFI_SUCCESS.getNumber()) {
                output.writeEnum(1, result_);
            }
        }

        /**
         * 0 or 3 bytes for the named outcomes; a negative raw number would take 11.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (result_ != device.wifinetwork.WifiResult.WIFI_SUCCESS.getNumber()) {
                size += CodedOutputStream
                    .computeEnumSize(1, result_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Empty input yields WIFI_SUCCESS.
         */
        public static device.wifinetwork.WifiRepeaterParametersSetResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiRepeaterParametersSetResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiRepeaterParametersSetResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiRepeaterParametersSetResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiRepeaterParametersSetResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiRepeaterParametersSetResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null when the stream is already at its end.
         */
        public static device.wifinetwork.WifiRepeaterParametersSetResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiRepeaterParametersSetResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static device.wifinetwork.WifiRepeaterParametersSetResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiRepeaterParametersSetResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder with result WIFI_SUCCESS.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(device.wifinetwork.WifiRepeaterParametersSetResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for the repeater reply; every setter runs copyOnWrite first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    device.wifinetwork.WifiRepeaterParametersSetResponse, Builder> implements
                device.wifinetwork.WifiRepeaterParametersSetResponseOrBuilder {
            // Construct using device.wifinetwork.WifiRepeaterParametersSetResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public int getResultValue() {
                return instance.getResultValue();
            }
            /**
             * Raw number without a check.
             */
            public Builder setResultValue(int value) {
                copyOnWrite();
                instance.setResultValue(value);
                return this;
            }
            public device.wifinetwork.WifiResult getResult() {
                return instance.getResult();
            }
            /**
             * Null throws NullPointerException.
             */
            public Builder setResult(device.wifinetwork.WifiResult value) {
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
         * Runtime dispatch for WifiRepeaterParametersSetResponse.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new device.wifinetwork.WifiRepeaterParametersSetResponse();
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
                // Takes other's result only if it is non-zero.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    device.wifinetwork.WifiRepeaterParametersSetResponse other = (device.wifinetwork.WifiRepeaterParametersSetResponse) arg1;
                    result_ = visitor.visitInt(result_ != 0, result_,    other.result_ != 0, other.result_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Only tag 8 is kept; all other fields are skipped.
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
                                // Field 1; the value is stored raw.
                                case 8: {
                                    int rawValue = input.readEnum();

                                    result_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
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
                    // Creates the parser once, under the class lock.
                    if (PARSER == null) {    synchronized (device.wifinetwork.WifiRepeaterParametersSetResponse.class) {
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
         * Frozen default reply, meaning success.
         */
        private static final device.wifinetwork.WifiRepeaterParametersSetResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new WifiRepeaterParametersSetResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static device.wifinetwork.WifiRepeaterParametersSetResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazily created parser.
         */
        private static volatile Parser<WifiRepeaterParametersSetResponse> PARSER;

        public static Parser<WifiRepeaterParametersSetResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Has no accessors, because the message has no fields.
     */
    public interface WifiRepeaterWpsClonePbcStartOrBuilder extends
            MessageLiteOrBuilder {
    }
    /**
     * Request with no fields; its presence alone asks the repeater to start WPS push-button
     * cloning. It always encodes to zero bytes.
     */
    public  static final class WifiRepeaterWpsClonePbcStart extends
            GeneratedMessageLite<
                    WifiRepeaterWpsClonePbcStart, WifiRepeaterWpsClonePbcStart.Builder> implements
            WifiRepeaterWpsClonePbcStartOrBuilder {
        /**
         * Nothing to set up, because there are no fields.
         */
        private WifiRepeaterWpsClonePbcStart() {
        }
        /**
         * Writes nothing, because there is no field.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
        }

        /**
         * Always 0, still stored in memoizedSerializedSize like the other messages.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Accepts any well-formed input and skips every field in it.
         */
        public static device.wifinetwork.WifiRepeaterWpsClonePbcStart parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiRepeaterWpsClonePbcStart parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiRepeaterWpsClonePbcStart parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiRepeaterWpsClonePbcStart parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiRepeaterWpsClonePbcStart parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiRepeaterWpsClonePbcStart parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Consumes one length prefix and the bytes it covers; returns null when the stream is
         * already at its end.
         */
        public static device.wifinetwork.WifiRepeaterWpsClonePbcStart parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiRepeaterWpsClonePbcStart parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static device.wifinetwork.WifiRepeaterWpsClonePbcStart parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiRepeaterWpsClonePbcStart parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder has nothing to set; build() gives an empty message.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(device.wifinetwork.WifiRepeaterWpsClonePbcStart prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder without setters, kept so the type fits the same builder pattern as the others.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    device.wifinetwork.WifiRepeaterWpsClonePbcStart, Builder> implements
                device.wifinetwork.WifiRepeaterWpsClonePbcStartOrBuilder {
            // Construct using device.wifinetwork.WifiRepeaterWpsClonePbcStart.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
        /**
         * Runtime dispatch for the empty message.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new device.wifinetwork.WifiRepeaterWpsClonePbcStart();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // There is no state to freeze.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // There are no fields to visit, so the message is returned unchanged.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    device.wifinetwork.WifiRepeaterWpsClonePbcStart other = (device.wifinetwork.WifiRepeaterWpsClonePbcStart) arg1;
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads and discards fields until tag 0, because no tag is known.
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
                                // Every tag lands here and is skipped; an end-group tag ends the
                                // loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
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
                    // Creates the parser once, even under concurrent calls.
                    if (PARSER == null) {    synchronized (device.wifinetwork.WifiRepeaterWpsClonePbcStart.class) {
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
         * Frozen empty instance; every instance of this type holds the same (empty) content.
         */
        private static final device.wifinetwork.WifiRepeaterWpsClonePbcStart DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new WifiRepeaterWpsClonePbcStart();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static device.wifinetwork.WifiRepeaterWpsClonePbcStart getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazily created, volatile parser.
         */
        private static volatile Parser<WifiRepeaterWpsClonePbcStart> PARSER;

        public static Parser<WifiRepeaterWpsClonePbcStart> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view over the list of repeated access points.
     */
    public interface WifiRepeatedAPsGetOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * Entries in wire order; on a built message the list is frozen.
         */
        List<device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo> 
                getRepeatedApsList();
        /**
         * Entry at index; throws for an index outside 0 to count - 1.
         */
        device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo getRepeatedAps(int index);
        /**
         * Number of entries; 0 for an empty or default message.
         */
        int getRepeatedApsCount();
    }
    /**
     * Response listing the access points being repeated, each an embedded RepeatedAPInfo under
     * field 1. An empty list encodes to zero bytes.
     */
    public  static final class WifiRepeatedAPsGet extends
            GeneratedMessageLite<
                    WifiRepeatedAPsGet, WifiRepeatedAPsGet.Builder> implements
            WifiRepeatedAPsGetOrBuilder {
        /**
         * Starts with the shared empty ProtobufList, which ensureRepeatedApsIsMutable replaces
         * with a copy before the first change.
         */
        private WifiRepeatedAPsGet() {
            repeatedAps_ = emptyProtobufList();
        }
        /**
         * Read view of one repeated access point.
         */
        public interface RepeatedAPInfoOrBuilder extends
                MessageLiteOrBuilder {

            int getBandValue();
            device.wifinetwork.WifiBand getBand();

            String getSsid();
            ByteString
                    getSsidBytes();

            int getSignalBars();

            int getChannel();

            int getRate();
        }
        /**
         * One repeated access point: band (1), SSID (2), signal bars (3), channel (4) and rate
         * (5). Zero or empty values are omitted on the wire.
         */
        public  static final class RepeatedAPInfo extends
                GeneratedMessageLite<
                        RepeatedAPInfo, RepeatedAPInfo.Builder> implements
                RepeatedAPInfoOrBuilder {
            /**
             * Only the string needs an initial value; the int fields start at 0.
             */
            private RepeatedAPInfo() {
                ssid_ = "";
            }
            /**
             * Field 1, varint: tag 8.
             */
            public static final int BAND_FIELD_NUMBER = 1;
            /**
             * Raw band number; 0 is WIFI_BAND_UNKNOWN.
             */
            private int band_;
            public int getBandValue() {
                return band_;
            }
            /**
             * Never returns null; a band number such as 3 reads as UNRECOGNIZED.
             */
            public device.wifinetwork.WifiBand getBand() {
                device.wifinetwork.WifiBand result = device.wifinetwork.WifiBand.forNumber(band_);
                return result == null ? device.wifinetwork.WifiBand.UNRECOGNIZED : result;
            }
            /**
             * Stores any int without a check.
             */
            private void setBandValue(int value) {
                    band_ = value;
            }
            /**
             * Rejects null, then stores the band's number.
             */
            private void setBand(device.wifinetwork.WifiBand value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                band_ = value.getNumber();
            }
            /**
             * Resets to WIFI_BAND_UNKNOWN.
             */
            private void clearBand() {
                band_ = 0;
            }

            /**
             * Field 2, length-delimited: tag 18.
             */
            public static final int SSID_FIELD_NUMBER = 2;
            /**
             * SSID of the repeated access point; never null.
             */
            private String ssid_;
            public String getSsid() {
                return ssid_;
            }
            /**
             * UTF-8 bytes of the SSID, encoded on each call.
             */
            public ByteString
                    getSsidBytes() {
                return ByteString.copyFromUtf8(ssid_);
            }
            /**
             * Refuses null.
             */
            private void setSsid(
                    String value) {
                if (value == null) {
        throw new NullPointerException();
    }
                ssid_ = value;
            }
            /**
             * Resets to the empty default.
             */
            private void clearSsid() {
                ssid_ = getDefaultInstance().getSsid();
            }
            /**
             * Null is rejected, then the bytes are checked for valid UTF-8 before the SSID is
             * replaced.
             */
            private void setSsidBytes(
                    ByteString value) {
                if (value == null) {
        throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
                ssid_ = value.toStringUtf8();
            }

            /**
             * Field 3, varint: tag 3 << 3 | 0 = 24.
             */
            public static final int SIGNAL_BARS_FIELD_NUMBER = 3;
            /**
             * Signal bar count, sent as uint32; 0 is not written.
             */
            private int signalBars_;
            public int getSignalBars() {
                return signalBars_;
            }
            /**
             * Stores any int without a range check.
             */
            private void setSignalBars(int value) {
                signalBars_ = value;
            }
            private void clearSignalBars() {
                signalBars_ = 0;
            }

            /**
             * Field 4, varint: tag 32.
             */
            public static final int CHANNEL_FIELD_NUMBER = 4;
            /**
             * Channel number; 0 is treated as absent.
             */
            private int channel_;
            public int getChannel() {
                return channel_;
            }
            /**
             * Stores any int without a check.
             */
            private void setChannel(int value) {
                channel_ = value;
            }
            private void clearChannel() {
                channel_ = 0;
            }

            /**
             * Field 5, varint: tag 40.
             */
            public static final int RATE_FIELD_NUMBER = 5;
            /**
             * Rate value, sent as uint32; 0 is omitted.
             */
            private int rate_;
            public int getRate() {
                return rate_;
            }
            /**
             * Stores any int without a check.
             */
            private void setRate(int value) {
                rate_ = value;
            }
            private void clearRate() {
                rate_ = 0;
            }

            /**
             * Writes the non-default fields in field order. Band 2G, a 6-character ASCII SSID, 3
             * bars, channel 6 and rate 0 give 2 + 8 + 2 + 2 = 14 bytes, with no rate field.
             */
            public void writeTo(CodedOutputStream output)
                                                    throws IOException {
                // Skips WIFI_BAND_UNKNOWN, 0, so an unknown band is never sent.
                if (band_ != device.wifinetwork.WifiBand.WIFI_BAND_UNKNOWN.getNumber()) {
                    output.writeEnum(1, band_);
                }
                // Omitted when empty.
                if (!ssid_.isEmpty()) {
                    output.writeString(2, getSsid());
                }
                // Zero bars are not written, so a receiver reads them back as 0 anyway.
                if (signalBars_ != 0) {
                    output.writeUInt32(3, signalBars_);
                }
                // Channel 6 costs 2 bytes and channel 149 costs 3, because 149 needs a two-byte
                // varint.
                if (channel_ != 0) {
                    output.writeUInt32(4, channel_);
                }
                // Omitted when 0.
                if (rate_ != 0) {
                    output.writeUInt32(5, rate_);
                }
            }

            /**
             * Adds up the same five conditional fields as writeTo and caches the total in
             * memoizedSerializedSize.
             */
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                // 2 bytes for bands 1 or 2.
                if (band_ != device.wifinetwork.WifiBand.WIFI_BAND_UNKNOWN.getNumber()) {
                    size += CodedOutputStream
                        .computeEnumSize(1, band_);
                }
                // The SSID costs tag, length and UTF-8 bytes.
                if (!ssid_.isEmpty()) {
                    size += CodedOutputStream
                        .computeStringSize(2, getSsid());
                }
                // 2 bytes for up to 127 bars.
                if (signalBars_ != 0) {
                    size += CodedOutputStream
                        .computeUInt32Size(3, signalBars_);
                }
                // 1 tag byte plus 1 or 2 varint bytes for channels below 16384.
                if (channel_ != 0) {
                    size += CodedOutputStream
                        .computeUInt32Size(4, channel_);
                }
                // The rate is sized as uint32, so a negative int counts 1 + 5 bytes.
                if (rate_ != 0) {
                    size += CodedOutputStream
                        .computeUInt32Size(5, rate_);
                }
                // Cached; this number is what computeMessageSize uses when the entry is nested in
                // the list.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Parses one entry on its own; inside WifiRepeatedAPsGet, entries are read through
             * parser() instead.
             */
            public static device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Length-prefixed read; returns null when the stream is already at its end.
             */
            public static device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * New builder for one entry, all fields at their defaults.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Copies the prototype's non-default fields.
             */
            public static Builder newBuilder(device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Builder for one repeated access point; setters copy before changing the instance.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                        device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo, Builder> implements
                    device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfoOrBuilder {
                // Construct using device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public int getBandValue() {
                    return instance.getBandValue();
                }
                /**
                 * Stores a raw band number, known or not.
                 */
                public Builder setBandValue(int value) {
                    copyOnWrite();
                    instance.setBandValue(value);
                    return this;
                }
                public device.wifinetwork.WifiBand getBand() {
                    return instance.getBand();
                }
                /**
                 * Null throws NullPointerException.
                 */
                public Builder setBand(device.wifinetwork.WifiBand value) {
                    copyOnWrite();
                    instance.setBand(value);
                    return this;
                }
                public Builder clearBand() {
                    copyOnWrite();
                    instance.clearBand();
                    return this;
                }

                public String getSsid() {
                    return instance.getSsid();
                }
                public ByteString
                        getSsidBytes() {
                    return instance.getSsidBytes();
                }
                /**
                 * Null throws NullPointerException.
                 */
                public Builder setSsid(
                        String value) {
                    copyOnWrite();
                    instance.setSsid(value);
                    return this;
                }
                public Builder clearSsid() {
                    copyOnWrite();
                    instance.clearSsid();
                    return this;
                }
                /**
                 * Invalid UTF-8 throws and keeps the old SSID.
                 */
                public Builder setSsidBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setSsidBytes(value);
                    return this;
                }

                public int getSignalBars() {
                    return instance.getSignalBars();
                }
                /**
                 * Any int is accepted.
                 */
                public Builder setSignalBars(int value) {
                    copyOnWrite();
                    instance.setSignalBars(value);
                    return this;
                }
                public Builder clearSignalBars() {
                    copyOnWrite();
                    instance.clearSignalBars();
                    return this;
                }

                public int getChannel() {
                    return instance.getChannel();
                }
                /**
                 * Any int is accepted.
                 */
                public Builder setChannel(int value) {
                    copyOnWrite();
                    instance.setChannel(value);
                    return this;
                }
                public Builder clearChannel() {
                    copyOnWrite();
                    instance.clearChannel();
                    return this;
                }

                public int getRate() {
                    return instance.getRate();
                }
                /**
                 * Any int is accepted; negative values are sent as unsigned.
                 */
                public Builder setRate(int value) {
                    copyOnWrite();
                    instance.setRate(value);
                    return this;
                }
                public Builder clearRate() {
                    copyOnWrite();
                    instance.clearRate();
                    return this;
                }

            }
            /**
             * Runtime dispatch for RepeatedAPInfo.
             */
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo();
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
                    // Each field is taken from other only when it is non-zero or non-empty.
                    // Merging other (band 5G, bars 0) into (band 2G, bars 3) gives band 5G and
                    // keeps bars 3.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo other = (device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo) arg1;
                        band_ = visitor.visitInt(band_ != 0, band_,    other.band_ != 0, other.band_);
                        ssid_ = visitor.visitString(!ssid_.isEmpty(), ssid_,
                                !other.ssid_.isEmpty(), other.ssid_);
                        signalBars_ = visitor.visitInt(signalBars_ != 0, signalBars_,
                                other.signalBars_ != 0, other.signalBars_);
                        channel_ = visitor.visitInt(channel_ != 0, channel_,
                                other.channel_ != 0, other.channel_);
                        rate_ = visitor.visitInt(rate_ != 0, rate_,
                                other.rate_ != 0, other.rate_);
                        if (visitor == GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {
                        }
                        return this;
                    }
                    // Reads tags 8, 18, 24, 32 and 40 into the five fields until tag 0; other tags
                    // are skipped.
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
                                    // Band as a raw enum number, so unknown numbers are kept.
                                    case 8: {
                                        int rawValue = input.readEnum();

                                        band_ = rawValue;
                                        break;
                                    }
                                    // SSID; strict UTF-8 decoding throws on bad bytes.
                                    case 18: {
                                        String s = input.readStringRequireUtf8();

                                        ssid_ = s;
                                        break;
                                    }
                                    // Signal bars, uint32.
                                    case 24: {

                                        signalBars_ = input.readUInt32();
                                        break;
                                    }
                                    // Channel, uint32.
                                    case 32: {

                                        channel_ = input.readUInt32();
                                        break;
                                    }
                                    // Rate, uint32.
                                    case 40: {

                                        rate_ = input.readUInt32();
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error with the partial entry.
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
                        // Creates the parser once, under the class lock; WifiRepeatedAPsGet's
                        // stream parsing uses it for every entry.
                        if (PARSER == null) {    synchronized (device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo.class) {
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
             * Frozen empty entry.
             */
            private static final device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new RepeatedAPInfo();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Lazily created, volatile parser for entries.
             */
            private static volatile Parser<RepeatedAPInfo> PARSER;

            public static Parser<RepeatedAPInfo> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Field 1, an embedded message: tag 1 << 3 | 2 = 10.
         */
        public static final int REPEATED_APS_FIELD_NUMBER = 1;
        /**
         * Starts as the shared empty list. Every change goes through ensureRepeatedApsIsMutable,
         * and MAKE_IMMUTABLE freezes it when the message is made immutable.
         */
        private Internal.ProtobufList<device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo> repeatedAps_;
        /**
         * Returns the internal list itself, which is frozen on built messages.
         */
        public List<device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo> getRepeatedApsList() {
            return repeatedAps_;
        }
        /**
         * Same list, typed as read views.
         */
        public List<? extends device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfoOrBuilder> 
                getRepeatedApsOrBuilderList() {
            return repeatedAps_;
        }
        /**
         * List size; 0 for the default message.
         */
        public int getRepeatedApsCount() {
            return repeatedAps_.size();
        }
        /**
         * Throws for an index outside the list.
         */
        public device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo getRepeatedAps(int index) {
            return repeatedAps_.get(index);
        }
        public device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfoOrBuilder getRepeatedApsOrBuilder(
                int index) {
            return repeatedAps_.get(index);
        }
        /**
         * If the list is the shared empty one or a frozen one, it is replaced by a modifiable
         * copy, so neither is ever changed in place.
         */
        private void ensureRepeatedApsIsMutable() {
            if (!repeatedAps_.isModifiable()) {
                repeatedAps_ =
                        GeneratedMessageLite.mutableCopy(repeatedAps_);
              }
        }

        /**
         * Replaces the entry at index; null throws, and an index outside the list throws from set.
         */
        private void setRepeatedAps(
                int index, device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRepeatedApsIsMutable();
            repeatedAps_.set(index, value);
        }
        /**
         * Builds the given builder and stores the result at index; a null builder throws when
         * build is called.
         */
        private void setRepeatedAps(
                int index, device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo.Builder builderForValue) {
            ensureRepeatedApsIsMutable();
            repeatedAps_.set(index, builderForValue.build());
        }
        /**
         * Appends at the end; null is rejected first.
         */
        private void addRepeatedAps(device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRepeatedApsIsMutable();
            repeatedAps_.add(value);
        }
        /**
         * Inserts at index and shifts the later entries up by one.
         */
        private void addRepeatedAps(
                int index, device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRepeatedApsIsMutable();
            repeatedAps_.add(index, value);
        }
        /**
         * Appends the result of builderForValue.build().
         */
        private void addRepeatedAps(
                device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo.Builder builderForValue) {
            ensureRepeatedApsIsMutable();
            repeatedAps_.add(builderForValue.build());
        }
        /**
         * Inserts a built entry at index.
         */
        private void addRepeatedAps(
                int index, device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo.Builder builderForValue) {
            ensureRepeatedApsIsMutable();
            repeatedAps_.add(index, builderForValue.build());
        }
        /**
         * Appends every element of values in iteration order, after the list has been made
         * modifiable.
         */
        private void addAllRepeatedAps(
                java.lang.Iterable<? extends device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo> values) {
            ensureRepeatedApsIsMutable();
            AbstractMessageLite.addAll(
                    values, repeatedAps_);
        }
        /**
         * Swaps in the shared empty list rather than clearing in place, so a list object obtained
         * earlier from the getter keeps its entries.
         */
        private void clearRepeatedAps() {
            repeatedAps_ = emptyProtobufList();
        }
        /**
         * Removes the entry at index and shifts the later entries down.
         */
        private void removeRepeatedAps(int index) {
            ensureRepeatedApsIsMutable();
            repeatedAps_.remove(index);
        }

        /**
         * Writes each entry as tag 10, its length and its bytes, in list order; an empty list
         * writes nothing.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            for (int i = 0; i < repeatedAps_.size(); i++) {
                output.writeMessage(1, repeatedAps_.get(i));
            }
        }

        /**
         * Sums computeMessageSize for each entry and caches the total.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each entry costs 1 + length varint + length: a 14-byte entry takes 16 bytes, so two
            // take 32.
            for (int i = 0; i < repeatedAps_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(1, repeatedAps_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses the whole list from one ByteString; entries keep their wire order.
         */
        public static device.wifinetwork.WifiRepeatedAPsGet parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiRepeatedAPsGet parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiRepeatedAPsGet parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiRepeatedAPsGet parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiRepeatedAPsGet parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiRepeatedAPsGet parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null when the stream is already at its end.
         */
        public static device.wifinetwork.WifiRepeatedAPsGet parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiRepeatedAPsGet parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static device.wifinetwork.WifiRepeatedAPsGet parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiRepeatedAPsGet parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder with an empty list.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's entries into a fresh builder.
         */
        public static Builder newBuilder(device.wifinetwork.WifiRepeatedAPsGet prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for WifiRepeatedAPsGet. Each list change runs copyOnWrite first, so lists of
         * messages already built are not touched.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    device.wifinetwork.WifiRepeatedAPsGet, Builder> implements
                device.wifinetwork.WifiRepeatedAPsGetOrBuilder {
            // Construct using device.wifinetwork.WifiRepeatedAPsGet.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Wraps the list as unmodifiable, so the builder's list can be changed only through
             * its setters.
             */
            public List<device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo> getRepeatedApsList() {
                return Collections.unmodifiableList(
                        instance.getRepeatedApsList());
            }
            /**
             * Counts the entries of the builder's current instance.
             */
            public int getRepeatedApsCount() {
                return instance.getRepeatedApsCount();
            }      public device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo getRepeatedAps(int index) {
                // Reads one entry without copying.
                return instance.getRepeatedAps(index);
            }
            /**
             * Replaces one entry; null and bad indexes throw.
             */
            public Builder setRepeatedAps(
                    int index, device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo value) {
                copyOnWrite();
                instance.setRepeatedAps(index, value);
                return this;
            }
            public Builder setRepeatedAps(
                    int index, device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setRepeatedAps(index, builderForValue);
                return this;
            }
            /**
             * Appends one entry; null throws NullPointerException.
             */
            public Builder addRepeatedAps(device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo value) {
                copyOnWrite();
                instance.addRepeatedAps(value);
                return this;
            }
            /**
             * Inserts at index, shifting the later entries.
             */
            public Builder addRepeatedAps(
                    int index, device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo value) {
                copyOnWrite();
                instance.addRepeatedAps(index, value);
                return this;
            }
            public Builder addRepeatedAps(
                    device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addRepeatedAps(builderForValue);
                return this;
            }
            public Builder addRepeatedAps(
                    int index, device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addRepeatedAps(index, builderForValue);
                return this;
            }
            /**
             * Appends all given entries in order.
             */
            public Builder addAllRepeatedAps(
                    java.lang.Iterable<? extends device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo> values) {
                copyOnWrite();
                instance.addAllRepeatedAps(values);
                return this;
            }
            /**
             * Empties the list by swapping in the shared empty list.
             */
            public Builder clearRepeatedAps() {
                copyOnWrite();
                instance.clearRepeatedAps();
                return this;
            }
            /**
             * Drops the entry at index.
             */
            public Builder removeRepeatedAps(int index) {
                copyOnWrite();
                instance.removeRepeatedAps(index);
                return this;
            }

        }
        /**
         * Runtime dispatch for WifiRepeatedAPsGet; unlike the scalar messages, MAKE_IMMUTABLE has
         * work to do here.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new device.wifinetwork.WifiRepeatedAPsGet();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the list, so that later changes to a built message's list are rejected.
                case MAKE_IMMUTABLE: {
                    repeatedAps_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // With the merge visitor, the lists are concatenated: this list's entries first,
                // then other's, so 2 entries merged with 3 give 5.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    device.wifinetwork.WifiRepeatedAPsGet other = (device.wifinetwork.WifiRepeatedAPsGet) arg1;
                    repeatedAps_= visitor.visitList(repeatedAps_, other.repeatedAps_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads until tag 0, appending one entry for each tag 10; other tags are skipped.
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
                                // One embedded RepeatedAPInfo.
                                case 10: {
                                    // Makes sure the list is modifiable before the first append,
                                    // because it may still be the shared empty list.
                                    if (!repeatedAps_.isModifiable()) {
                                        repeatedAps_ =
                                                GeneratedMessageLite.mutableCopy(repeatedAps_);
                                    }
                                    // readMessage reads a length prefix and parses that many bytes
                                    // with the entry parser; entries are appended in wire order,
                                    // after any already present.
                                    repeatedAps_.add(
                                            input.readMessage(device.wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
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
                    // Creates the parser once, even under concurrent calls.
                    if (PARSER == null) {    synchronized (device.wifinetwork.WifiRepeatedAPsGet.class) {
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
         * Frozen instance with an empty, frozen list.
         */
        private static final device.wifinetwork.WifiRepeatedAPsGet DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new WifiRepeatedAPsGet();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static device.wifinetwork.WifiRepeatedAPsGet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazily created, volatile parser.
         */
        private static volatile Parser<WifiRepeatedAPsGet> PARSER;

        public static Parser<WifiRepeatedAPsGet> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view over the list of neighbouring access points.
     */
    public interface WifiNeighborAPsGetOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * Entries in wire order.
         */
        List<device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> 
                getNeighborApsList();
        /**
         * Throws for an index outside the list.
         */
        device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo getNeighborAps(int index);
        /**
         * 0 for the default message.
         */
        int getNeighborApsCount();
    }
    /**
     * Response listing nearby access points, each an embedded NeighborAPInfo under field 1 (tag
     * 10). An empty list encodes to nothing.
     */
    public  static final class WifiNeighborAPsGet extends
            GeneratedMessageLite<
                    WifiNeighborAPsGet, WifiNeighborAPsGet.Builder> implements
            WifiNeighborAPsGetOrBuilder {
        /**
         * Starts with the shared empty list, which is copied before the first change.
         */
        private WifiNeighborAPsGet() {
            neighborAps_ = emptyProtobufList();
        }
        /**
         * Read view of one neighbour entry.
         */
        public interface NeighborAPInfoOrBuilder extends
                MessageLiteOrBuilder {

            int getBandValue();
            device.wifinetwork.WifiBand getBand();

            int getChannel();

            String getMacAddress();
            ByteString
                    getMacAddressBytes();

            int getSignal();

            int getSignalBars();

            String getSsid();
            ByteString
                    getSsidBytes();
        }
        /**
         * One neighbour access point: band (1), channel (2), MAC address text (3), signal as
         * zigzag sint32 (4), signal bars (5) and SSID (6).
         */
        public  static final class NeighborAPInfo extends
                GeneratedMessageLite<
                        NeighborAPInfo, NeighborAPInfo.Builder> implements
                NeighborAPInfoOrBuilder {
            /**
             * Both strings start empty so they are never null.
             */
            private NeighborAPInfo() {
                macAddress_ = "";
                ssid_ = "";
            }
            /**
             * Field 1, varint: tag 8.
             */
            public static final int BAND_FIELD_NUMBER = 1;
            /**
             * Raw band number; 0 is WIFI_BAND_UNKNOWN.
             */
            private int band_;
            public int getBandValue() {
                return band_;
            }
            /**
             * Unknown numbers read as UNRECOGNIZED, never as null.
             */
            public device.wifinetwork.WifiBand getBand() {
                device.wifinetwork.WifiBand result = device.wifinetwork.WifiBand.forNumber(band_);
                return result == null ? device.wifinetwork.WifiBand.UNRECOGNIZED : result;
            }
            /**
             * Stores any int without a check.
             */
            private void setBandValue(int value) {
                    band_ = value;
            }
            /**
             * Rejects null.
             */
            private void setBand(device.wifinetwork.WifiBand value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                band_ = value.getNumber();
            }
            /**
             * Resets to WIFI_BAND_UNKNOWN.
             */
            private void clearBand() {
                band_ = 0;
            }

            /**
             * Field 2, varint: tag 16.
             */
            public static final int CHANNEL_FIELD_NUMBER = 2;
            /**
             * Channel number; 0 is omitted.
             */
            private int channel_;
            public int getChannel() {
                return channel_;
            }
            /**
             * No range check.
             */
            private void setChannel(int value) {
                channel_ = value;
            }
            private void clearChannel() {
                channel_ = 0;
            }

            /**
             * Field 3, length-delimited: tag 3 << 3 | 2 = 26.
             */
            public static final int MAC_ADDRESS_FIELD_NUMBER = 3;
            /**
             * MAC address kept as text; never null.
             */
            private String macAddress_;
            public String getMacAddress() {
                return macAddress_;
            }
            /**
             * UTF-8 bytes of the address, encoded on each call.
             */
            public ByteString
                    getMacAddressBytes() {
                return ByteString.copyFromUtf8(macAddress_);
            }
            /**
             * Refuses null.
             */
            private void setMacAddress(
                    String value) {
                if (value == null) {
        throw new NullPointerException();
    }
                macAddress_ = value;
            }
            /**
             * Resets to the empty default.
             */
            private void clearMacAddress() {
                macAddress_ = getDefaultInstance().getMacAddress();
            }
            /**
             * Null is rejected and then UTF-8 is checked before the address is replaced.
             */
            private void setMacAddressBytes(
                    ByteString value) {
                if (value == null) {
        throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
                macAddress_ = value.toStringUtf8();
            }

            /**
             * Field 4, varint: tag 32, encoded with zigzag as sint32.
             */
            public static final int SIGNAL_FIELD_NUMBER = 4;
            /**
             * Signed signal value; zigzag keeps small negative numbers short, unlike plain int32.
             */
            private int signal_;
            public int getSignal() {
                return signal_;
            }
            /**
             * Any int, negative included.
             */
            private void setSignal(int value) {
                signal_ = value;
            }
            private void clearSignal() {
                signal_ = 0;
            }

            /**
             * Field 5, varint: tag 40.
             */
            public static final int SIGNAL_BARS_FIELD_NUMBER = 5;
            /**
             * Signal bar count, sent as uint32.
             */
            private int signalBars_;
            public int getSignalBars() {
                return signalBars_;
            }
            /**
             * No range check.
             */
            private void setSignalBars(int value) {
                signalBars_ = value;
            }
            private void clearSignalBars() {
                signalBars_ = 0;
            }

            /**
             * Field 6, length-delimited: tag 6 << 3 | 2 = 50.
             */
            public static final int SSID_FIELD_NUMBER = 6;
            /**
             * SSID of the neighbour; never null.
             */
            private String ssid_;
            public String getSsid() {
                return ssid_;
            }
            /**
             * UTF-8 bytes of the SSID.
             */
            public ByteString
                    getSsidBytes() {
                return ByteString.copyFromUtf8(ssid_);
            }
            /**
             * Refuses null.
             */
            private void setSsid(
                    String value) {
                if (value == null) {
        throw new NullPointerException();
    }
                ssid_ = value;
            }
            /**
             * Resets to the empty default.
             */
            private void clearSsid() {
                ssid_ = getDefaultInstance().getSsid();
            }
            /**
             * Null is rejected, then UTF-8 is checked, then the SSID is stored.
             */
            private void setSsidBytes(
                    ByteString value) {
                if (value == null) {
        throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
                ssid_ = value.toStringUtf8();
            }

            /**
             * Writes the non-default fields in field order; an entry with only a 17-character
             * address and signal -70 takes 19 + 3 = 22 bytes.
             */
            public void writeTo(CodedOutputStream output)
                                                    throws IOException {
                // An unknown band, 0, is not written.
                if (band_ != device.wifinetwork.WifiBand.WIFI_BAND_UNKNOWN.getNumber()) {
                    output.writeEnum(1, band_);
                }
                // Omitted when 0.
                if (channel_ != 0) {
                    output.writeUInt32(2, channel_);
                }
                // Omitted when empty.
                if (!macAddress_.isEmpty()) {
                    output.writeString(3, getMacAddress());
                }
                // Zigzag maps -70 to 139, which takes two varint bytes; a signal of 0 is not sent.
                if (signal_ != 0) {
                    output.writeSInt32(4, signal_);
                }
                // Omitted when 0.
                if (signalBars_ != 0) {
                    output.writeUInt32(5, signalBars_);
                }
                // Omitted when empty.
                if (!ssid_.isEmpty()) {
                    output.writeString(6, getSsid());
                }
            }

            /**
             * Mirrors writeTo's six conditions and caches the total.
             */
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                // 2 bytes for bands 1 or 2.
                if (band_ != device.wifinetwork.WifiBand.WIFI_BAND_UNKNOWN.getNumber()) {
                    size += CodedOutputStream
                        .computeEnumSize(1, band_);
                }
                // Tag plus a varint of 1 or 2 bytes.
                if (channel_ != 0) {
                    size += CodedOutputStream
                        .computeUInt32Size(2, channel_);
                }
                // A 17-character address costs 1 + 1 + 17 = 19.
                if (!macAddress_.isEmpty()) {
                    size += CodedOutputStream
                        .computeStringSize(3, getMacAddress());
                }
                // Signal -70 costs 1 + 2 = 3, and signal 5, zigzag 10, costs 1 + 1 = 2.
                if (signal_ != 0) {
                    size += CodedOutputStream
                        .computeSInt32Size(4, signal_);
                }
                // 2 bytes for counts below 128.
                if (signalBars_ != 0) {
                    size += CodedOutputStream
                        .computeUInt32Size(5, signalBars_);
                }
                // Tag, length varint and UTF-8 bytes.
                if (!ssid_.isEmpty()) {
                    size += CodedOutputStream
                        .computeStringSize(6, getSsid());
                }
                // This cached value is what the list message uses for each entry's length prefix.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Parses one entry on its own; the list message reads entries through parser().
             */
            public static device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Length-prefixed read; returns null when the stream is already at its end.
             */
            public static device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * New builder for one entry, all fields at their defaults.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Copies the prototype's non-default fields.
             */
            public static Builder newBuilder(device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Builder for one neighbour entry; setters copy the instance before writing.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                        device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo, Builder> implements
                    device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfoOrBuilder {
                // Construct using device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public int getBandValue() {
                    return instance.getBandValue();
                }
                /**
                 * Raw band number, no check.
                 */
                public Builder setBandValue(int value) {
                    copyOnWrite();
                    instance.setBandValue(value);
                    return this;
                }
                public device.wifinetwork.WifiBand getBand() {
                    return instance.getBand();
                }
                /**
                 * Null throws NullPointerException.
                 */
                public Builder setBand(device.wifinetwork.WifiBand value) {
                    copyOnWrite();
                    instance.setBand(value);
                    return this;
                }
                public Builder clearBand() {
                    copyOnWrite();
                    instance.clearBand();
                    return this;
                }

                public int getChannel() {
                    return instance.getChannel();
                }
                public Builder setChannel(int value) {
                    copyOnWrite();
                    instance.setChannel(value);
                    return this;
                }
                public Builder clearChannel() {
                    copyOnWrite();
                    instance.clearChannel();
                    return this;
                }

                public String getMacAddress() {
                    return instance.getMacAddress();
                }
                public ByteString
                        getMacAddressBytes() {
                    return instance.getMacAddressBytes();
                }
                /**
                 * Null throws NullPointerException.
                 */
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
                /**
                 * Invalid UTF-8 throws and keeps the old address.
                 */
                public Builder setMacAddressBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setMacAddressBytes(value);
                    return this;
                }

                public int getSignal() {
                    return instance.getSignal();
                }
                /**
                 * Negative values are allowed and encoded with zigzag.
                 */
                public Builder setSignal(int value) {
                    copyOnWrite();
                    instance.setSignal(value);
                    return this;
                }
                public Builder clearSignal() {
                    copyOnWrite();
                    instance.clearSignal();
                    return this;
                }

                public int getSignalBars() {
                    return instance.getSignalBars();
                }
                /**
                 * Any int is accepted.
                 */
                public Builder setSignalBars(int value) {
                    copyOnWrite();
                    instance.setSignalBars(value);
                    return this;
                }
                public Builder clearSignalBars() {
                    copyOnWrite();
                    instance.clearSignalBars();
                    return this;
                }

                public String getSsid() {
                    return instance.getSsid();
                }
                public ByteString
                        getSsidBytes() {
                    return instance.getSsidBytes();
                }
                /**
                 * Null throws NullPointerException.
                 */
                public Builder setSsid(
                        String value) {
                    copyOnWrite();
                    instance.setSsid(value);
                    return this;
                }
                public Builder clearSsid() {
                    copyOnWrite();
                    instance.clearSsid();
                    return this;
                }
                /**
                 * Invalid UTF-8 throws and keeps the old SSID.
                 */
                public Builder setSsidBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setSsidBytes(value);
                    return this;
                }

            }
            /**
             * Runtime dispatch for NeighborAPInfo.
             */
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo();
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
                    // Each field is taken from other only when non-zero or non-empty, so a signal
                    // of 0 in other never replaces a measured one.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo other = (device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo) arg1;
                        band_ = visitor.visitInt(band_ != 0, band_,    other.band_ != 0, other.band_);
                        channel_ = visitor.visitInt(channel_ != 0, channel_,
                                other.channel_ != 0, other.channel_);
                        macAddress_ = visitor.visitString(!macAddress_.isEmpty(), macAddress_,
                                !other.macAddress_.isEmpty(), other.macAddress_);
                        signal_ = visitor.visitInt(signal_ != 0, signal_,
                                other.signal_ != 0, other.signal_);
                        signalBars_ = visitor.visitInt(signalBars_ != 0, signalBars_,
                                other.signalBars_ != 0, other.signalBars_);
                        ssid_ = visitor.visitString(!ssid_.isEmpty(), ssid_,
                                !other.ssid_.isEmpty(), other.ssid_);
                        if (visitor == GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {
                        }
                        return this;
                    }
                    // Reads tags 8, 16, 26, 32, 40 and 50 into the six fields until tag 0; other
                    // tags are skipped.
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
                                    // Band, stored raw.
                                    case 8: {
                                        int rawValue = input.readEnum();

                                        band_ = rawValue;
                                        break;
                                    }
                                    // Channel, uint32.
                                    case 16: {

                                        channel_ = input.readUInt32();
                                        break;
                                    }
                                    // MAC address text; strict UTF-8 decoding.
                                    case 26: {
                                        String s = input.readStringRequireUtf8();

                                        macAddress_ = s;
                                        break;
                                    }
                                    // Signal. readSInt32 undoes the zigzag, so 139 on the wire
                                    // becomes -70.
                                    case 32: {

                                        signal_ = input.readSInt32();
                                        break;
                                    }
                                    // Signal bars, uint32.
                                    case 40: {

                                        signalBars_ = input.readUInt32();
                                        break;
                                    }
                                    // SSID; strict UTF-8 decoding.
                                    case 50: {
                                        String s = input.readStringRequireUtf8();

                                        ssid_ = s;
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error with the partial entry.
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
                        // Creates the parser once, under the class lock.
                        if (PARSER == null) {    synchronized (device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.class) {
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
             * Frozen empty entry.
             */
            private static final device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new NeighborAPInfo();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Lazily created, volatile parser for entries.
             */
            private static volatile Parser<NeighborAPInfo> PARSER;

            public static Parser<NeighborAPInfo> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Field 1, embedded message: tag 10.
         */
        public static final int NEIGHBOR_APS_FIELD_NUMBER = 1;
        /**
         * Shared empty list at first, copied before the first change and frozen by MAKE_IMMUTABLE.
         */
        private Internal.ProtobufList<device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> neighborAps_;
        /**
         * Returns the internal list, which is frozen on built messages.
         */
        public List<device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> getNeighborApsList() {
            return neighborAps_;
        }
        /**
         * Same list, as read views.
         */
        public List<? extends device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfoOrBuilder> 
                getNeighborApsOrBuilderList() {
            return neighborAps_;
        }
        /**
         * Number of neighbours.
         */
        public int getNeighborApsCount() {
            return neighborAps_.size();
        }
        /**
         * Throws for an index outside the list.
         */
        public device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo getNeighborAps(int index) {
            return neighborAps_.get(index);
        }
        public device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfoOrBuilder getNeighborApsOrBuilder(
                int index) {
            return neighborAps_.get(index);
        }
        /**
         * Replaces a shared or frozen list with a modifiable copy before any change.
         */
        private void ensureNeighborApsIsMutable() {
            if (!neighborAps_.isModifiable()) {
                neighborAps_ =
                        GeneratedMessageLite.mutableCopy(neighborAps_);
              }
        }

        /**
         * Replaces the entry at index; null throws NullPointerException.
         */
        private void setNeighborAps(
                int index, device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNeighborApsIsMutable();
            neighborAps_.set(index, value);
        }
        /**
         * Stores builderForValue.build() at index.
         */
        private void setNeighborAps(
                int index, device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.Builder builderForValue) {
            ensureNeighborApsIsMutable();
            neighborAps_.set(index, builderForValue.build());
        }
        /**
         * Appends; null is rejected first.
         */
        private void addNeighborAps(device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNeighborApsIsMutable();
            neighborAps_.add(value);
        }
        /**
         * Inserts at index, shifting the later entries up.
         */
        private void addNeighborAps(
                int index, device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNeighborApsIsMutable();
            neighborAps_.add(index, value);
        }
        /**
         * Appends a built entry.
         */
        private void addNeighborAps(
                device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.Builder builderForValue) {
            ensureNeighborApsIsMutable();
            neighborAps_.add(builderForValue.build());
        }
        /**
         * Inserts a built entry at index.
         */
        private void addNeighborAps(
                int index, device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.Builder builderForValue) {
            ensureNeighborApsIsMutable();
            neighborAps_.add(index, builderForValue.build());
        }
        /**
         * Appends every element of values in iteration order.
         */
        private void addAllNeighborAps(
                java.lang.Iterable<? extends device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> values) {
            ensureNeighborApsIsMutable();
            AbstractMessageLite.addAll(
                    values, neighborAps_);
        }
        /**
         * Swaps in the shared empty list; lists handed out earlier keep their entries.
         */
        private void clearNeighborAps() {
            neighborAps_ = emptyProtobufList();
        }
        /**
         * Removes at index, shifting the later entries down.
         */
        private void removeNeighborAps(int index) {
            ensureNeighborApsIsMutable();
            neighborAps_.remove(index);
        }

        /**
         * Writes each neighbour as tag 10, its length and its bytes, in list order.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            for (int i = 0; i < neighborAps_.size(); i++) {
                output.writeMessage(1, neighborAps_.get(i));
            }
        }

        /**
         * Sums the entry sizes and caches the total.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // An entry of 22 bytes costs 1 + 1 + 22 = 24; an entry of 130 bytes costs 1 + 2 + 130
            // = 133.
            for (int i = 0; i < neighborAps_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(1, neighborAps_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses the whole list from one ByteString.
         */
        public static device.wifinetwork.WifiNeighborAPsGet parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiNeighborAPsGet parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiNeighborAPsGet parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiNeighborAPsGet parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiNeighborAPsGet parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiNeighborAPsGet parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null when the stream is already at its end.
         */
        public static device.wifinetwork.WifiNeighborAPsGet parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiNeighborAPsGet parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static device.wifinetwork.WifiNeighborAPsGet parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiNeighborAPsGet parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder with no neighbours.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's entries into a fresh builder.
         */
        public static Builder newBuilder(device.wifinetwork.WifiNeighborAPsGet prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for WifiNeighborAPsGet; each list change copies the instance first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    device.wifinetwork.WifiNeighborAPsGet, Builder> implements
                device.wifinetwork.WifiNeighborAPsGetOrBuilder {
            // Construct using device.wifinetwork.WifiNeighborAPsGet.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Unmodifiable wrapper, so the builder's list is changed only through the setters.
             */
            public List<device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> getNeighborApsList() {
                return Collections.unmodifiableList(
                        instance.getNeighborApsList());
            }
            /**
             * Counts the builder's current entries.
             */
            public int getNeighborApsCount() {
                return instance.getNeighborApsCount();
            }      public device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo getNeighborAps(int index) {
                // Reads one entry without copying.
                return instance.getNeighborAps(index);
            }
            /**
             * Replaces one entry; null and bad indexes throw.
             */
            public Builder setNeighborAps(
                    int index, device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo value) {
                copyOnWrite();
                instance.setNeighborAps(index, value);
                return this;
            }
            public Builder setNeighborAps(
                    int index, device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setNeighborAps(index, builderForValue);
                return this;
            }
            /**
             * Appends one entry.
             */
            public Builder addNeighborAps(device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo value) {
                copyOnWrite();
                instance.addNeighborAps(value);
                return this;
            }
            /**
             * Inserts at index.
             */
            public Builder addNeighborAps(
                    int index, device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo value) {
                copyOnWrite();
                instance.addNeighborAps(index, value);
                return this;
            }
            public Builder addNeighborAps(
                    device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addNeighborAps(builderForValue);
                return this;
            }
            public Builder addNeighborAps(
                    int index, device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addNeighborAps(index, builderForValue);
                return this;
            }
            /**
             * Appends all given entries in order.
             */
            public Builder addAllNeighborAps(
                    java.lang.Iterable<? extends device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> values) {
                copyOnWrite();
                instance.addAllNeighborAps(values);
                return this;
            }
            /**
             * Resets to the shared empty list.
             */
            public Builder clearNeighborAps() {
                copyOnWrite();
                instance.clearNeighborAps();
                return this;
            }
            /**
             * Drops the entry at index.
             */
            public Builder removeNeighborAps(int index) {
                copyOnWrite();
                instance.removeNeighborAps(index);
                return this;
            }

        }
        /**
         * Runtime dispatch for WifiNeighborAPsGet.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new device.wifinetwork.WifiNeighborAPsGet();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the list so that a built message's neighbours cannot change.
                case MAKE_IMMUTABLE: {
                    neighborAps_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merging concatenates the lists, with this list's entries first.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    device.wifinetwork.WifiNeighborAPsGet other = (device.wifinetwork.WifiNeighborAPsGet) arg1;
                    neighborAps_= visitor.visitList(neighborAps_, other.neighborAps_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads until tag 0, appending one entry for each tag 10.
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
                                // One embedded NeighborAPInfo.
                                case 10: {
                                    // Copies the list first if it is still the shared empty one or
                                    // a frozen one.
                                    if (!neighborAps_.isModifiable()) {
                                        neighborAps_ =
                                                GeneratedMessageLite.mutableCopy(neighborAps_);
                                    }
                                    // Parses the length-prefixed entry and appends it in wire
                                    // order.
                                    neighborAps_.add(
                                            input.readMessage(device.wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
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
                    // Creates the parser once, even under concurrent calls.
                    if (PARSER == null) {    synchronized (device.wifinetwork.WifiNeighborAPsGet.class) {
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
         * Frozen instance with no neighbours.
         */
        private static final device.wifinetwork.WifiNeighborAPsGet DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new WifiNeighborAPsGet();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static device.wifinetwork.WifiNeighborAPsGet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazily created, volatile parser.
         */
        private static volatile Parser<WifiNeighborAPsGet> PARSER;

        public static Parser<WifiNeighborAPsGet> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view over the list of connected stations.
     */
    public interface WifiConnectedStationsGetOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * Stations in wire order.
         */
        List<device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> 
                getConnectedStationsList();
        /**
         * Throws for an index outside the list.
         */
        device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo getConnectedStations(int index);
        /**
         * 0 for the default message.
         */
        int getConnectedStationsCount();
    }
    /**
     * Response listing the stations connected to the device's WiFi, each an embedded
     * ConnectedStationInfo under field 1 (tag 10).
     */
    public  static final class WifiConnectedStationsGet extends
            GeneratedMessageLite<
                    WifiConnectedStationsGet, WifiConnectedStationsGet.Builder> implements
            WifiConnectedStationsGetOrBuilder {
        /**
         * Starts with the shared empty list.
         */
        private WifiConnectedStationsGet() {
            connectedStations_ = emptyProtobufList();
        }
        /**
         * Read view of one station.
         */
        public interface ConnectedStationInfoOrBuilder extends
                MessageLiteOrBuilder {

            String getMacAddress();
            ByteString
                    getMacAddressBytes();

            int getBandValue();
            device.wifinetwork.WifiBand getBand();

            int getRxRate();

            int getTxRate();

            int getVapTypeValue();
            device.wifinetwork.WifiVAPType getVapType();
        }
        /**
         * One connected station: MAC address (1), band (2), receive rate (3), transmit rate (4)
         * and access point kind (5). Unlike the access point entries, band is field 2 here, with
         * tag 16 rather than 8.
         */
        public  static final class ConnectedStationInfo extends
                GeneratedMessageLite<
                        ConnectedStationInfo, ConnectedStationInfo.Builder> implements
                ConnectedStationInfoOrBuilder {
            /**
             * The address starts empty, never null.
             */
            private ConnectedStationInfo() {
                macAddress_ = "";
            }
            /**
             * Field 1, length-delimited: tag 10.
             */
            public static final int MAC_ADDRESS_FIELD_NUMBER = 1;
            /**
             * Station MAC address as text.
             */
            private String macAddress_;
            public String getMacAddress() {
                return macAddress_;
            }
            /**
             * UTF-8 bytes of the address, encoded on each call.
             */
            public ByteString
                    getMacAddressBytes() {
                return ByteString.copyFromUtf8(macAddress_);
            }
            /**
             * Refuses null.
             */
            private void setMacAddress(
                    String value) {
                if (value == null) {
        throw new NullPointerException();
    }
                macAddress_ = value;
            }
            /**
             * Resets to the empty default.
             */
            private void clearMacAddress() {
                macAddress_ = getDefaultInstance().getMacAddress();
            }
            /**
             * Null is rejected, then UTF-8 is checked, then the address is stored.
             */
            private void setMacAddressBytes(
                    ByteString value) {
                if (value == null) {
        throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
                macAddress_ = value.toStringUtf8();
            }

            /**
             * Field 2, varint: tag 2 << 3 | 0 = 16.
             */
            public static final int BAND_FIELD_NUMBER = 2;
            /**
             * Raw band number; 0 is WIFI_BAND_UNKNOWN.
             */
            private int band_;
            public int getBandValue() {
                return band_;
            }
            /**
             * Unknown numbers read as UNRECOGNIZED.
             */
            public device.wifinetwork.WifiBand getBand() {
                device.wifinetwork.WifiBand result = device.wifinetwork.WifiBand.forNumber(band_);
                return result == null ? device.wifinetwork.WifiBand.UNRECOGNIZED : result;
            }
            /**
             * Stores any int without a check.
             */
            private void setBandValue(int value) {
                    band_ = value;
            }
            /**
             * Rejects null.
             */
            private void setBand(device.wifinetwork.WifiBand value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                band_ = value.getNumber();
            }
            /**
             * Resets to WIFI_BAND_UNKNOWN.
             */
            private void clearBand() {
                band_ = 0;
            }

            /**
             * Field 3, varint: tag 24.
             */
            public static final int RX_RATE_FIELD_NUMBER = 3;
            /**
             * Receive rate, sent as uint32; 0 is omitted.
             */
            private int rxRate_;
            public int getRxRate() {
                return rxRate_;
            }
            /**
             * No range check.
             */
            private void setRxRate(int value) {
                rxRate_ = value;
            }
            private void clearRxRate() {
                rxRate_ = 0;
            }

            /**
             * Field 4, varint: tag 32.
             */
            public static final int TX_RATE_FIELD_NUMBER = 4;
            /**
             * Transmit rate, sent as uint32; 0 is omitted.
             */
            private int txRate_;
            public int getTxRate() {
                return txRate_;
            }
            /**
             * No range check.
             */
            private void setTxRate(int value) {
                txRate_ = value;
            }
            private void clearTxRate() {
                txRate_ = 0;
            }

            /**
             * Field 5, varint enum: tag 40.
             */
            public static final int VAP_TYPE_FIELD_NUMBER = 5;
            /**
             * Raw access point kind; 0 is WIFI_VAP_MAIN_AP.
             */
            private int vapType_;
            public int getVapTypeValue() {
                return vapType_;
            }
            /**
             * Any non-zero number reads as UNRECOGNIZED, because WifiVAPType names only 0.
             */
            public device.wifinetwork.WifiVAPType getVapType() {
                device.wifinetwork.WifiVAPType result = device.wifinetwork.WifiVAPType.forNumber(vapType_);
                return result == null ? device.wifinetwork.WifiVAPType.UNRECOGNIZED : result;
            }
            /**
             * Stores any int without a check.
             */
            private void setVapTypeValue(int value) {
                    vapType_ = value;
            }
            /**
             * Rejects null.
             */
            private void setVapType(device.wifinetwork.WifiVAPType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                vapType_ = value.getNumber();
            }
            /**
             * Resets to WIFI_VAP_MAIN_AP.
             */
            private void clearVapType() {
                vapType_ = 0;
            }

            /**
             * Writes the non-default fields in field order. A station with a 17-character address
             * on the 5G band with receive rate 300 and transmit rate 0 on the main access point
             * gives 19 + 2 + 3 = 24 bytes.
             */
            public void writeTo(CodedOutputStream output)
                                                    throws IOException {
                // Omitted when empty.
                if (!macAddress_.isEmpty()) {
                    output.writeString(1, getMacAddress());
                }
                // WIFI_BAND_UNKNOWN is not written.
                if (band_ != device.wifinetwork.WifiBand.WIFI_BAND_UNKNOWN.getNumber()) {
                    output.writeEnum(2, band_);
                }
                // Omitted when 0.
                if (rxRate_ != 0) {
                    output.writeUInt32(3, rxRate_);
                }
                // Omitted when 0.
                if (txRate_ != 0) {
                    output.writeUInt32(4, txRate_);
                }
                // The main access point is 0 and is not written, so a reader gets it back by
                // default.
                if (vapType_ != device.wifinetwork.WifiVAPType.WIFI_VAP_MAIN_AP.getNumber()) {
                    output.writeEnum(5, vapType_);
                }
            }

            /**
             * Mirrors writeTo's five conditions and caches the total.
             */
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                // A 17-character address costs 19 bytes.
                if (!macAddress_.isEmpty()) {
                    size += CodedOutputStream
                        .computeStringSize(1, getMacAddress());
                }
                // 2 bytes for bands 1 or 2.
                if (band_ != device.wifinetwork.WifiBand.WIFI_BAND_UNKNOWN.getNumber()) {
                    size += CodedOutputStream
                        .computeEnumSize(2, band_);
                }
                // Rate 300 costs 1 + 2 = 3; a negative int costs 1 + 5.
                if (rxRate_ != 0) {
                    size += CodedOutputStream
                        .computeUInt32Size(3, rxRate_);
                }
                // Sized like the receive rate.
                if (txRate_ != 0) {
                    size += CodedOutputStream
                        .computeUInt32Size(4, txRate_);
                }
                // Only non-zero kinds count, at 2 bytes for small numbers.
                if (vapType_ != device.wifinetwork.WifiVAPType.WIFI_VAP_MAIN_AP.getNumber()) {
                    size += CodedOutputStream
                        .computeEnumSize(5, vapType_);
                }
                // Used by the list message as this entry's length.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Parses one station on its own; the list message reads stations through parser().
             */
            public static device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Length-prefixed read; returns null when the stream is already at its end.
             */
            public static device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * New builder for one station, all fields at their defaults.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Copies the prototype's non-default fields.
             */
            public static Builder newBuilder(device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Builder for one station; setters copy the instance first.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                        device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo, Builder> implements
                    device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfoOrBuilder {
                // Construct using device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public String getMacAddress() {
                    return instance.getMacAddress();
                }
                public ByteString
                        getMacAddressBytes() {
                    return instance.getMacAddressBytes();
                }
                /**
                 * Null throws NullPointerException.
                 */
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
                /**
                 * Invalid UTF-8 throws and keeps the old address.
                 */
                public Builder setMacAddressBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setMacAddressBytes(value);
                    return this;
                }

                public int getBandValue() {
                    return instance.getBandValue();
                }
                /**
                 * Raw band number, no check.
                 */
                public Builder setBandValue(int value) {
                    copyOnWrite();
                    instance.setBandValue(value);
                    return this;
                }
                public device.wifinetwork.WifiBand getBand() {
                    return instance.getBand();
                }
                /**
                 * Null throws NullPointerException.
                 */
                public Builder setBand(device.wifinetwork.WifiBand value) {
                    copyOnWrite();
                    instance.setBand(value);
                    return this;
                }
                public Builder clearBand() {
                    copyOnWrite();
                    instance.clearBand();
                    return this;
                }

                public int getRxRate() {
                    return instance.getRxRate();
                }
                /**
                 * Any int is accepted.
                 */
                public Builder setRxRate(int value) {
                    copyOnWrite();
                    instance.setRxRate(value);
                    return this;
                }
                public Builder clearRxRate() {
                    copyOnWrite();
                    instance.clearRxRate();
                    return this;
                }

                public int getTxRate() {
                    return instance.getTxRate();
                }
                /**
                 * Any int is accepted.
                 */
                public Builder setTxRate(int value) {
                    copyOnWrite();
                    instance.setTxRate(value);
                    return this;
                }
                public Builder clearTxRate() {
                    copyOnWrite();
                    instance.clearTxRate();
                    return this;
                }

                public int getVapTypeValue() {
                    return instance.getVapTypeValue();
                }
                /**
                 * Raw kind number; a non-zero value reads back as UNRECOGNIZED.
                 */
                public Builder setVapTypeValue(int value) {
                    copyOnWrite();
                    instance.setVapTypeValue(value);
                    return this;
                }
                public device.wifinetwork.WifiVAPType getVapType() {
                    return instance.getVapType();
                }
                /**
                 * Null throws NullPointerException.
                 */
                public Builder setVapType(device.wifinetwork.WifiVAPType value) {
                    copyOnWrite();
                    instance.setVapType(value);
                    return this;
                }
                public Builder clearVapType() {
                    copyOnWrite();
                    instance.clearVapType();
                    return this;
                }

            }
            /**
             * Runtime dispatch for ConnectedStationInfo.
             */
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo();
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
                    // Each field is taken from other only when non-zero or non-empty, so a merge
                    // cannot move a station back to the main access point kind 0.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo other = (device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo) arg1;
                        macAddress_ = visitor.visitString(!macAddress_.isEmpty(), macAddress_,
                                !other.macAddress_.isEmpty(), other.macAddress_);
                        band_ = visitor.visitInt(band_ != 0, band_,    other.band_ != 0, other.band_);
                        rxRate_ = visitor.visitInt(rxRate_ != 0, rxRate_,
                                other.rxRate_ != 0, other.rxRate_);
                        txRate_ = visitor.visitInt(txRate_ != 0, txRate_,
                                other.txRate_ != 0, other.txRate_);
                        vapType_ = visitor.visitInt(vapType_ != 0, vapType_,    other.vapType_ != 0, other.vapType_);
                        if (visitor == GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {
                        }
                        return this;
                    }
                    // Reads tags 10, 16, 24, 32 and 40 into the five fields until tag 0; other
                    // tags are skipped.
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
                                    // Address; strict UTF-8 decoding.
                                    case 10: {
                                        String s = input.readStringRequireUtf8();

                                        macAddress_ = s;
                                        break;
                                    }
                                    // Band, field 2, stored raw.
                                    case 16: {
                                        int rawValue = input.readEnum();

                                        band_ = rawValue;
                                        break;
                                    }
                                    // Receive rate, uint32.
                                    case 24: {

                                        rxRate_ = input.readUInt32();
                                        break;
                                    }
                                    // Transmit rate, uint32.
                                    case 32: {

                                        txRate_ = input.readUInt32();
                                        break;
                                    }
                                    // Access point kind, stored raw.
                                    case 40: {
                                        int rawValue = input.readEnum();

                                        vapType_ = rawValue;
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error with the partial station.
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
                        // Creates the parser once, under the class lock.
                        if (PARSER == null) {    synchronized (device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.class) {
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
             * Frozen empty station.
             */
            private static final device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new ConnectedStationInfo();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Lazily created, volatile parser for stations.
             */
            private static volatile Parser<ConnectedStationInfo> PARSER;

            public static Parser<ConnectedStationInfo> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Field 1, embedded message: tag 10.
         */
        public static final int CONNECTED_STATIONS_FIELD_NUMBER = 1;
        /**
         * Shared empty list at first, copied before the first change and frozen by MAKE_IMMUTABLE.
         */
        private Internal.ProtobufList<device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> connectedStations_;
        /**
         * Returns the internal list, which is frozen on built messages.
         */
        public List<device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> getConnectedStationsList() {
            return connectedStations_;
        }
        /**
         * Same list, as read views.
         */
        public List<? extends device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfoOrBuilder> 
                getConnectedStationsOrBuilderList() {
            return connectedStations_;
        }
        /**
         * Number of stations.
         */
        public int getConnectedStationsCount() {
            return connectedStations_.size();
        }
        /**
         * Throws for an index outside the list.
         */
        public device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo getConnectedStations(int index) {
            return connectedStations_.get(index);
        }
        public device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfoOrBuilder getConnectedStationsOrBuilder(
                int index) {
            return connectedStations_.get(index);
        }
        /**
         * Copies a shared or frozen list before it is changed.
         */
        private void ensureConnectedStationsIsMutable() {
            if (!connectedStations_.isModifiable()) {
                connectedStations_ =
                        GeneratedMessageLite.mutableCopy(connectedStations_);
              }
        }

        /**
         * Replaces the station at index; null throws NullPointerException.
         */
        private void setConnectedStations(
                int index, device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureConnectedStationsIsMutable();
            connectedStations_.set(index, value);
        }
        /**
         * Stores builderForValue.build() at index.
         */
        private void setConnectedStations(
                int index, device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.Builder builderForValue) {
            ensureConnectedStationsIsMutable();
            connectedStations_.set(index, builderForValue.build());
        }
        /**
         * Appends; null is rejected.
         */
        private void addConnectedStations(device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureConnectedStationsIsMutable();
            connectedStations_.add(value);
        }
        /**
         * Inserts at index, shifting the later stations up.
         */
        private void addConnectedStations(
                int index, device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureConnectedStationsIsMutable();
            connectedStations_.add(index, value);
        }
        /**
         * Appends a built station.
         */
        private void addConnectedStations(
                device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.Builder builderForValue) {
            ensureConnectedStationsIsMutable();
            connectedStations_.add(builderForValue.build());
        }
        /**
         * Inserts a built station at index.
         */
        private void addConnectedStations(
                int index, device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.Builder builderForValue) {
            ensureConnectedStationsIsMutable();
            connectedStations_.add(index, builderForValue.build());
        }
        /**
         * Appends every element of values in order.
         */
        private void addAllConnectedStations(
                java.lang.Iterable<? extends device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> values) {
            ensureConnectedStationsIsMutable();
            AbstractMessageLite.addAll(
                    values, connectedStations_);
        }
        /**
         * Swaps in the shared empty list; lists returned earlier keep their entries.
         */
        private void clearConnectedStations() {
            connectedStations_ = emptyProtobufList();
        }
        /**
         * Removes at index, shifting the later stations down.
         */
        private void removeConnectedStations(int index) {
            ensureConnectedStationsIsMutable();
            connectedStations_.remove(index);
        }

        /**
         * Writes each station as tag 10, its length and its bytes, in list order.
         */
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            for (int i = 0; i < connectedStations_.size(); i++) {
                output.writeMessage(1, connectedStations_.get(i));
            }
        }

        /**
         * Sums the station sizes and caches the total.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // A 24-byte station costs 1 + 1 + 24 = 26, so three cost 78.
            for (int i = 0; i < connectedStations_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(1, connectedStations_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses the whole station list from one ByteString.
         */
        public static device.wifinetwork.WifiConnectedStationsGet parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiConnectedStationsGet parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiConnectedStationsGet parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static device.wifinetwork.WifiConnectedStationsGet parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static device.wifinetwork.WifiConnectedStationsGet parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiConnectedStationsGet parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null when the stream is already at its end.
         */
        public static device.wifinetwork.WifiConnectedStationsGet parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiConnectedStationsGet parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static device.wifinetwork.WifiConnectedStationsGet parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static device.wifinetwork.WifiConnectedStationsGet parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder with no stations.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's stations into a fresh builder.
         */
        public static Builder newBuilder(device.wifinetwork.WifiConnectedStationsGet prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for WifiConnectedStationsGet; each list change copies the instance first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    device.wifinetwork.WifiConnectedStationsGet, Builder> implements
                device.wifinetwork.WifiConnectedStationsGetOrBuilder {
            // Construct using device.wifinetwork.WifiConnectedStationsGet.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Unmodifiable wrapper around the builder's list.
             */
            public List<device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> getConnectedStationsList() {
                return Collections.unmodifiableList(
                        instance.getConnectedStationsList());
            }
            /**
             * Counts the builder's current stations.
             */
            public int getConnectedStationsCount() {
                return instance.getConnectedStationsCount();
            }      public device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo getConnectedStations(int index) {
                // Reads one station without copying.
                return instance.getConnectedStations(index);
            }
            /**
             * Replaces one station; null and bad indexes throw.
             */
            public Builder setConnectedStations(
                    int index, device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo value) {
                copyOnWrite();
                instance.setConnectedStations(index, value);
                return this;
            }
            public Builder setConnectedStations(
                    int index, device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setConnectedStations(index, builderForValue);
                return this;
            }
            /**
             * Appends one station.
             */
            public Builder addConnectedStations(device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo value) {
                copyOnWrite();
                instance.addConnectedStations(value);
                return this;
            }
            /**
             * Inserts at index.
             */
            public Builder addConnectedStations(
                    int index, device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo value) {
                copyOnWrite();
                instance.addConnectedStations(index, value);
                return this;
            }
            public Builder addConnectedStations(
                    device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addConnectedStations(builderForValue);
                return this;
            }
            public Builder addConnectedStations(
                    int index, device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addConnectedStations(index, builderForValue);
                return this;
            }
            /**
             * Appends all given stations in order.
             */
            public Builder addAllConnectedStations(
                    java.lang.Iterable<? extends device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> values) {
                copyOnWrite();
                instance.addAllConnectedStations(values);
                return this;
            }
            /**
             * Resets to the shared empty list.
             */
            public Builder clearConnectedStations() {
                copyOnWrite();
                instance.clearConnectedStations();
                return this;
            }
            /**
             * Drops the station at index.
             */
            public Builder removeConnectedStations(int index) {
                copyOnWrite();
                instance.removeConnectedStations(index);
                return this;
            }

        }
        /**
         * Runtime dispatch for WifiConnectedStationsGet.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new device.wifinetwork.WifiConnectedStationsGet();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the station list of a built message.
                case MAKE_IMMUTABLE: {
                    connectedStations_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merging appends other's stations after this message's stations.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    device.wifinetwork.WifiConnectedStationsGet other = (device.wifinetwork.WifiConnectedStationsGet) arg1;
                    connectedStations_= visitor.visitList(connectedStations_, other.connectedStations_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads until tag 0, appending one station for each tag 10.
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
                                // One embedded ConnectedStationInfo.
                                case 10: {
                                    // Copies the list first if it is still the shared empty one or
                                    // a frozen one.
                                    if (!connectedStations_.isModifiable()) {
                                        connectedStations_ =
                                                GeneratedMessageLite.mutableCopy(connectedStations_);
                                    }
                                    // Parses the length-prefixed station and appends it in wire
                                    // order.
                                    connectedStations_.add(
                                            input.readMessage(device.wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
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
                    // Creates the parser once, even under concurrent calls.
                    if (PARSER == null) {    synchronized (device.wifinetwork.WifiConnectedStationsGet.class) {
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
         * Frozen instance with no stations.
         */
        private static final device.wifinetwork.WifiConnectedStationsGet DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new WifiConnectedStationsGet();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static device.wifinetwork.WifiConnectedStationsGet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazily created, volatile parser.
         */
        private static volatile Parser<WifiConnectedStationsGet> PARSER;

        public static Parser<WifiConnectedStationsGet> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    static {
    }

}
