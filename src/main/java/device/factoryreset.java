/*
 * Defines a protocol buffers lite message with one enum field holding the result of a factory
 * reset start, plus its builder, its Result enum and static parse helpers. The
 * GeneratedMessageLite base drives building, merging and parsing by calling dynamicMethod with a
 * MethodToInvoke. Builders copy an immutable shared default instance before they change anything,
 * which is why the message's setters are private and reached only through Builder. The field is
 * stored as a raw int, so numbers the enum does not name survive a parse and a re-serialize.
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

public final class factoryreset {
  /**
   * The outer class only groups the message types and cannot be instantiated.
   */
  private factoryreset() {}
  /**
   * No extensions are declared, so registration adds nothing to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so callers can read the field from
   * either.
   */
  public interface FactoryResetStartOrBuilder extends MessageLiteOrBuilder {

    FactoryResetStart.Result getResult();

    /**
     * Returns the raw wire number, which may be one that Result does not name.
     */
    int getResultValue();
  }
  

  public  static final class FactoryResetStart extends
      GeneratedMessageLite<
          FactoryResetStart, FactoryResetStart.Builder> implements
      FactoryResetStartOrBuilder {
    private FactoryResetStart() {
      // 0 is the number of SUCCESS, the field's default.
      result_ = 0;
    }
    public static final int RESULT_FIELD_NUMBER = 1;
    /**
     * Holds the raw number rather than a Result so that numbers read from the wire are kept as
     * they are.
     */
    private int result_;

    public int getResultValue() {
      return result_;
    }

    public Result getResult() {
      // forNumber gives null for anything but 0 and 255, so a stored 7 reads back as UNRECOGNIZED
      // while getResultValue still returns 7.
      Result result = Result.forNumber(result_);
      return result == null ? Result.UNRECOGNIZED : result;
    }
    private void setResultValue(int value) {
        // Accepts any int without a range check, including numbers Result does not name.
        result_ = value;
    }

    private void setResult(Result value) {
      if (value == null) {
        throw new NullPointerException();
      }

      result_ = value.getNumber();
    }

    private void clearResult() {
      
      result_ = 0;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The default is not written, so a SUCCESS message serializes to zero bytes, and any other
      // number goes out as field 1 in varint form.
      if (result_ != Result.SUCCESS.getNumber()) {
        output.writeEnum(1, result_);
      }
    }

    public int getSerializedSize() {
      // -1 marks the size as not yet computed, and the computed size is cached in
      // memoizedSerializedSize.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // This condition must match writeTo, or the reported size and the written bytes would
      // differ; for example, result_ 255 costs one tag byte plus a two-byte varint, 3 bytes in
      // all.
      if (result_ != Result.SUCCESS.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, result_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All the parse overloads pass DEFAULT_INSTANCE to the base class, which reads the fields
     * through the MERGE_FROM_STREAM case below.
     */
    public static FactoryResetStart parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FactoryResetStart parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FactoryResetStart parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FactoryResetStart parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FactoryResetStart parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FactoryResetStart parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes as the message.
     */
    public static FactoryResetStart parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FactoryResetStart parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FactoryResetStart parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FactoryResetStart parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The cast is needed because toBuilder returns the base builder type, and the object it
      // returns comes from the NEW_BUILDER case.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FactoryResetStart prototype) {
      // Merging the prototype copies its result into the new builder's instance.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FactoryResetStart();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There is nothing to freeze, since the only field is a primitive int.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          FactoryResetStart other = (FactoryResetStart) arg1;
          // A nonzero value counts as present, so with a merge visitor the other message's number
          // wins unless it is 0, and merging in a SUCCESS message changes nothing.
          result_ = visitor.visitInt(result_ != 0, result_,
              other.result_ != 0, other.result_);
          MergeFromVisitor
              mergeVisitor = GeneratedMessageLite.MergeFromVisitor
              .INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of input, which ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped; skipField returning false, as at an end-group tag,
                  // also ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), and the raw number is stored
                // without checking it against Result.
                case 8: {
                  int rawValue = input.readEnum();
                  
                  result_ = rawValue;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped
            // together with the partly filled message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own and falls into this case once its loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on a volatile field builds the parser once even when the first
          // calls race.
          if (PARSER == null) {    synchronized (FactoryResetStart.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    
    private static volatile Parser<FactoryResetStart> PARSER;

    
    private static final FactoryResetStart DEFAULT_INSTANCE;
    static {
      // Built and made immutable once at class load, then shared by every builder and parse call.
      DEFAULT_INSTANCE = new FactoryResetStart();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static FactoryResetStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<FactoryResetStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          FactoryResetStart, Builder>
        implements FactoryResetStartOrBuilder {
      
      private Builder() {
        // Each builder starts from the shared default, and copyOnWrite copies it before the first
        // change.
        super(FactoryResetStart.DEFAULT_INSTANCE);
      }


      public int getResultValue() {
        return instance.getResultValue();
      }
      public Builder setResultValue(int value) {
        // copyOnWrite must run before the change so that the shared default or an already built
        // message is never altered.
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

    public enum Result
        implements Internal.EnumLite {
      SUCCESS(0),
      UNKNOWN_ERROR(255),
      /**
       * Only getResult yields this constant, for numbers forNumber does not map; forNumber itself
       * never returns it.
       */
      UNRECOGNIZED(-1),
      ;

      public static final int SUCCESS_VALUE = 0;
      public static final int UNKNOWN_ERROR_VALUE = 255;


      /**
       * Returns -1 for UNRECOGNIZED.
       */
      public final int getNumber() {
        
        return value;
      }

      @Deprecated
      public static Result valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for every other number, including -1.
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
       * Lookup handed to the protobuf runtime; it delegates to forNumber, so both give the same
       * answers.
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

  }


}
