/*
 * Defines the protobuf-lite message types for a network overview. A GetNetworkOverview holds at
 * most one LogicalNetwork, which holds repeated Device and DataRate entries. Each message class
 * keeps one frozen DEFAULT_INSTANCE that its Builder starts from; the Builder calls copyOnWrite
 * before every change, so only its private copy is mutated, through the message's private setters.
 * writeTo and getSerializedSize walk the fields in number order, skip values equal to their
 * default, and cache the size. Parsing, merging, freezing and parser creation are all reached
 * through each class's dynamicMethod, which the protobuf base class calls.
 */
package garlalio;

/**
 * Holder class for the message types; the private constructor below keeps it from ever being
 * instantiated, so it is only used as a namespace.
 */
public final class net {
  private net() {}
  /**
   * Adds nothing to the registry because the body is empty, so the call has no effect for any
   * argument, null included.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by GetNetworkOverview and its Builder, so code that only reads the
   * network field can accept either one.
   */
  public interface GetNetworkOverviewOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * True only when network_ holds a value; an unset field and an explicitly set empty network
     * are told apart here, since getNetwork returns an empty network for both.
     */
    boolean hasNetwork();
    GetNetworkOverview.LogicalNetwork getNetwork();
  }
  /**
   * Top-level message with a single field, number 1, holding a LogicalNetwork. Unlike the scalar
   * fields in the nested types, its presence is tracked by network_ being non-null rather than by
   * comparison with a default value.
   */
  public static final class GetNetworkOverview extends
      com.google.protobuf.GeneratedMessageLite<
          GetNetworkOverview, GetNetworkOverview.Builder> implements
      GetNetworkOverviewOrBuilder {
    /**
     * Leaves network_ null, so a fresh instance reports hasNetwork() as false; instances are
     * obtained from the default instance, a Builder or a parse, never from outside.
     */
    private GetNetworkOverview() {}
    /**
     * Read access to the two repeated fields, implemented by both LogicalNetwork and its Builder;
     * each index getter throws IndexOutOfBoundsException for an index outside 0 to count - 1, as
     * the backing List does.
     */
    public interface LogicalNetworkOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      java.util.List<GetNetworkOverview.Device> 
          getDevicesList();
      GetNetworkOverview.Device getDevices(int index);
      int getDevicesCount();

      java.util.List<GetNetworkOverview.DataRate> 
          getDataRatesList();
      GetNetworkOverview.DataRate getDataRates(int index);
      int getDataRatesCount();
    }
    /**
     * Message carrying repeated Device entries as field 1 and repeated DataRate entries as field
     * 2. The order within each list is kept on write and read, and the two lists are independent
     * of each other.
     */
    public static final class LogicalNetwork extends
        com.google.protobuf.GeneratedMessageLite<
            LogicalNetwork, LogicalNetwork.Builder> implements
        LogicalNetworkOrBuilder {
      /**
       * Both lists start as the shared empty protobuf list, which cannot be modified; the first
       * add swaps in a modifiable copy through ensureDevicesIsMutable or ensureDataRatesIsMutable.
       */
      private LogicalNetwork() {
        devices_ = emptyProtobufList();
        dataRates_ = emptyProtobufList();
      }

      /**
       * Field number of the devices list; combined with wire type 2 (length-delimited) it gives
       * the tag (1 << 3) | 2 = 10 that MERGE_FROM_STREAM matches.
       */
      public static final int DEVICES_FIELD_NUMBER = 1;
      /**
       * Starts as the shared empty list; after MAKE_IMMUTABLE runs on a built message it is
       * frozen, and any later change first replaces it with a copy.
       */
      private com.google.protobuf.Internal.ProtobufList<Device> devices_;
      /**
       * Returns the backing list itself, not a copy; on a built or default message that list has
       * been frozen, so trying to modify it throws instead of changing the message.
       */
      public java.util.List<Device> getDevicesList() {
        return devices_;
      }
      /**
       * Same list typed for read-only use; Device implements DeviceOrBuilder, so no conversion is
       * needed.
       */
      public java.util.List<? extends DeviceOrBuilder>
          getDevicesOrBuilderList() {
        return devices_;
      }
      public int getDevicesCount() {
        return devices_.size();
      }
      /**
       * Delegates to List.get, so an index equal to or beyond getDevicesCount() throws
       * IndexOutOfBoundsException.
       */
      public Device getDevices(int index) {
        return devices_.get(index);
      }
      public DeviceOrBuilder getDevicesOrBuilder(
          int index) {
        return devices_.get(index);
      }
      /**
       * Replaces a frozen list, such as the shared empty one or one taken from a built message,
       * with a modifiable copy. Every private mutator below calls it before writing, so a list
       * that other messages may still share is never changed in place.
       */
      private void ensureDevicesIsMutable() {
        if (!devices_.isModifiable()) {
          devices_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(devices_);
         }
      }

      /**
       * Replaces the element at index. Null is rejected before any copy is made, and an index
       * outside 0 to size - 1 throws from List.set after the copy.
       */
      private void setDevices(
          int index, Device value) {
        java.util.Objects.requireNonNull(value);
        ensureDevicesIsMutable();
        devices_.set(index, value);
      }
      /**
       * Calls build() at this point and stores the result, so later changes to builderForValue do
       * not show up in this list; a null builder fails with NullPointerException on that call.
       */
      private void setDevices(
          int index, Device.Builder builderForValue) {
        ensureDevicesIsMutable();
        devices_.set(index, builderForValue.build());
      }
      /**
       * Appends at the end. Duplicates are allowed: adding the same Device twice yields two
       * entries, and both are written to the wire.
       */
      private void addDevices(Device value) {
        java.util.Objects.requireNonNull(value);
        ensureDevicesIsMutable();
        devices_.add(value);
      }
      /**
       * Inserts before the element now at index and shifts the later ones right; index may equal
       * the size, which appends, and anything larger throws.
       */
      private void addDevices(
          int index, Device value) {
        java.util.Objects.requireNonNull(value);
        ensureDevicesIsMutable();
        devices_.add(index, value);
      }
      private void addDevices(
          Device.Builder builderForValue) {
        ensureDevicesIsMutable();
        devices_.add(builderForValue.build());
      }
      private void addDevices(
          int index, Device.Builder builderForValue) {
        ensureDevicesIsMutable();
        devices_.add(index, builderForValue.build());
      }
      /**
       * Makes the list modifiable and then appends every element of values, in iteration order,
       * through the library's addAll helper.
       */
      private void addAllDevices(
          java.lang.Iterable<? extends Device> values) {
        ensureDevicesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, devices_);
      }
      /**
       * Resets to the shared empty list instead of clearing in place, which would fail whenever
       * the current list is frozen.
       */
      private void clearDevices() {
        devices_ = emptyProtobufList();
      }
      /**
       * Removes the element at index and shifts the later ones left; an out-of-range index throws
       * after the list has been copied.
       */
      private void removeDevices(int index) {
        ensureDevicesIsMutable();
        devices_.remove(index);
      }

      /**
       * Field number of the data-rates list; with wire type 2 it gives the tag (2 << 3) | 2 = 18.
       */
      public static final int DATA_RATES_FIELD_NUMBER = 2;
      /**
       * Same lifecycle as devices_: the shared empty list at first, a private copy on first
       * change, frozen once the message is built.
       */
      private com.google.protobuf.Internal.ProtobufList<DataRate> dataRates_;
      /**
       * Returns the live backing list, frozen on built and default messages.
       */
      public java.util.List<DataRate> getDataRatesList() {
        return dataRates_;
      }
      public java.util.List<? extends DataRateOrBuilder>
          getDataRatesOrBuilderList() {
        return dataRates_;
      }
      public int getDataRatesCount() {
        return dataRates_.size();
      }
      public DataRate getDataRates(int index) {
        return dataRates_.get(index);
      }
      public DataRateOrBuilder getDataRatesOrBuilder(
          int index) {
        return dataRates_.get(index);
      }
      /**
       * Copy-before-write guard for dataRates_, with the same role as ensureDevicesIsMutable.
       */
      private void ensureDataRatesIsMutable() {
        if (!dataRates_.isModifiable()) {
          dataRates_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(dataRates_);
         }
      }

      /**
       * Replaces the DataRate at index; null fails before the list is copied.
       */
      private void setDataRates(
          int index, DataRate value) {
        java.util.Objects.requireNonNull(value);
        ensureDataRatesIsMutable();
        dataRates_.set(index, value);
      }
      private void setDataRates(
          int index, DataRate.Builder builderForValue) {
        ensureDataRatesIsMutable();
        dataRates_.set(index, builderForValue.build());
      }
      /**
       * Appends one DataRate; duplicates are kept as separate entries.
       */
      private void addDataRates(DataRate value) {
        java.util.Objects.requireNonNull(value);
        ensureDataRatesIsMutable();
        dataRates_.add(value);
      }
      private void addDataRates(
          int index, DataRate value) {
        java.util.Objects.requireNonNull(value);
        ensureDataRatesIsMutable();
        dataRates_.add(index, value);
      }
      /**
       * Snapshots the builder with build(), so changes made to it afterwards have no effect here.
       */
      private void addDataRates(
          DataRate.Builder builderForValue) {
        ensureDataRatesIsMutable();
        dataRates_.add(builderForValue.build());
      }
      private void addDataRates(
          int index, DataRate.Builder builderForValue) {
        ensureDataRatesIsMutable();
        dataRates_.add(index, builderForValue.build());
      }
      /**
       * Appends all values in iteration order after making the list modifiable.
       */
      private void addAllDataRates(
          java.lang.Iterable<? extends DataRate> values) {
        ensureDataRatesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, dataRates_);
      }
      /**
       * Swaps in the shared empty list rather than clearing what may be a frozen list.
       */
      private void clearDataRates() {
        dataRates_ = emptyProtobufList();
      }
      /**
       * Removes one entry; an out-of-range index throws IndexOutOfBoundsException.
       */
      private void removeDataRates(int index) {
        ensureDataRatesIsMutable();
        dataRates_.remove(index);
      }

      /**
       * Writes every device under field 1 and then every data rate under field 2, each as a tag, a
       * length and the nested message bytes. An empty list writes nothing, so a LogicalNetwork
       * with no entries serializes to zero bytes.
       */
      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        for (int i = 0; i < devices_.size(); i++) {
          output.writeMessage(1, devices_.get(i));
        }
        for (int i = 0; i < dataRates_.size(); i++) {
          output.writeMessage(2, dataRates_.get(i));
        }
      }

      /**
       * Adds up the encoded size of every entry, tag and length prefix included, and caches the
       * total in memoizedSerializedSize, where -1 means not yet computed. Example: one device
       * whose own encoding is 20 bytes adds 1 tag byte, 1 length byte and 20, giving 22.
       */
      @java.lang.Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < devices_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(1, devices_.get(i));
        }
        for (int i = 0; i < dataRates_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(2, dataRates_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Every parse entry point hands DEFAULT_INSTANCE to the library as the prototype; malformed
       * bytes fail with InvalidProtocolBufferException, and unknown fields are skipped by
       * MERGE_FROM_STREAM.
       */
      public static LogicalNetwork parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static LogicalNetwork parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      /**
       * Byte-array variant of the parser with the same rules.
       */
      public static LogicalNetwork parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static LogicalNetwork parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      /**
       * Reads the stream until it ends, so the whole remaining input must be a single
       * LogicalNetwork.
       */
      public static LogicalNetwork parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static LogicalNetwork parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then exactly that many bytes, so several messages can be
       * read one after another from one stream; at the end of the stream the library returns null
       * rather than throwing.
       */
      public static LogicalNetwork parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static LogicalNetwork parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads from an existing CodedInputStream, which lets the caller control limits and
       * position.
       */
      public static LogicalNetwork parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static LogicalNetwork parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts from the shared default instance; nothing is copied until the first setter calls
       * copyOnWrite.
       */
      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Merges prototype into a fresh builder; because merging appends repeated fields to the
       * empty defaults, the builder ends up holding the same entries as prototype.
       */
      public static Builder newBuilder(LogicalNetwork prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Mutable front for LogicalNetwork. Every mutator runs copyOnWrite first, so a message
       * already returned by build() is never changed, then forwards to the message's private
       * method on instance and returns this for chaining.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            LogicalNetwork, Builder> implements
          LogicalNetworkOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * Wrapped as unmodifiable so that callers can change the builder's list only through its
         * methods, which run copyOnWrite first.
         */
        @java.lang.Override
        public java.util.List<Device> getDevicesList() {
          return java.util.Collections.unmodifiableList(
              instance.getDevicesList());
        }
        /**
         * Reads straight from instance without copying, since reading cannot disturb a built
         * message.
         */
        @java.lang.Override
        public int getDevicesCount() {
          return instance.getDevicesCount();
        }
        @java.lang.Override
        public Device getDevices(int index) {
          return instance.getDevices(index);
        }
        /**
         * Copy first, then set; a null value throws from the message setter once the copy has been
         * made, leaving the entries unchanged.
         */
        public Builder setDevices(
            int index, Device value) {
          copyOnWrite();
          instance.setDevices(index, value);
          return this;
        }
        public Builder setDevices(
            int index, Device.Builder builderForValue) {
          copyOnWrite();
          instance.setDevices(index, builderForValue);
          return this;
        }
        /**
         * The two-step pattern, copyOnWrite and then the private add, is repeated by every mutator
         * of this builder; leaving out the first step would let changes reach messages that were
         * already built.
         */
        public Builder addDevices(Device value) {
          copyOnWrite();
          instance.addDevices(value);
          return this;
        }
        public Builder addDevices(
            int index, Device value) {
          copyOnWrite();
          instance.addDevices(index, value);
          return this;
        }
        public Builder addDevices(
            Device.Builder builderForValue) {
          copyOnWrite();
          instance.addDevices(builderForValue);
          return this;
        }
        public Builder addDevices(
            int index, Device.Builder builderForValue) {
          copyOnWrite();
          instance.addDevices(index, builderForValue);
          return this;
        }
        /**
         * Appends every element of values to the builder's devices in iteration order.
         */
        public Builder addAllDevices(
            java.lang.Iterable<? extends Device> values) {
          copyOnWrite();
          instance.addAllDevices(values);
          return this;
        }
        /**
         * Resets only the devices list; data rates are left as they are.
         */
        public Builder clearDevices() {
          copyOnWrite();
          instance.clearDevices();
          return this;
        }
        /**
         * Removes one device by index; an out-of-range index throws IndexOutOfBoundsException.
         */
        public Builder removeDevices(int index) {
          copyOnWrite();
          instance.removeDevices(index);
          return this;
        }

        /**
         * Read-only view of the builder's data rates, for the same reason as getDevicesList.
         */
        @java.lang.Override
        public java.util.List<DataRate> getDataRatesList() {
          return java.util.Collections.unmodifiableList(
              instance.getDataRatesList());
        }
        @java.lang.Override
        public int getDataRatesCount() {
          return instance.getDataRatesCount();
        }
        @java.lang.Override
        public DataRate getDataRates(int index) {
          return instance.getDataRates(index);
        }
        /**
         * Replaces one data rate after the copy-on-write step.
         */
        public Builder setDataRates(
            int index, DataRate value) {
          copyOnWrite();
          instance.setDataRates(index, value);
          return this;
        }
        public Builder setDataRates(
            int index, DataRate.Builder builderForValue) {
          copyOnWrite();
          instance.setDataRates(index, builderForValue);
          return this;
        }
        public Builder addDataRates(DataRate value) {
          copyOnWrite();
          instance.addDataRates(value);
          return this;
        }
        public Builder addDataRates(
            int index, DataRate value) {
          copyOnWrite();
          instance.addDataRates(index, value);
          return this;
        }
        public Builder addDataRates(
            DataRate.Builder builderForValue) {
          copyOnWrite();
          instance.addDataRates(builderForValue);
          return this;
        }
        public Builder addDataRates(
            int index, DataRate.Builder builderForValue) {
          copyOnWrite();
          instance.addDataRates(index, builderForValue);
          return this;
        }
        /**
         * Bulk append of data rates onto the builder's list.
         */
        public Builder addAllDataRates(
            java.lang.Iterable<? extends DataRate> values) {
          copyOnWrite();
          instance.addAllDataRates(values);
          return this;
        }
        /**
         * Clears only the data rates; devices are untouched.
         */
        public Builder clearDataRates() {
          copyOnWrite();
          instance.clearDataRates();
          return this;
        }
        public Builder removeDataRates(int index) {
          copyOnWrite();
          instance.removeDataRates(index);
          return this;
        }
      }
      /**
       * Single dispatch point that the protobuf base class calls for lifecycle work. Each
       * MethodToInvoke case does one job, and any value not listed throws
       * UnsupportedOperationException.
       */
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new LogicalNetwork();
          }
          // Returns a non-null object for every instance, which reports the message as
          // initialized; no field here is required.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // Freezes both lists so that a built or default message cannot be changed through
          // getDevicesList or getDataRatesList; it runs on DEFAULT_INSTANCE in the static block.
          case MAKE_IMMUTABLE: {
            devices_.makeImmutable();
            dataRates_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Hands each list, paired with other's, to the visitor. For a merge the library appends
          // other's entries to this list, which is how mergeFrom and newBuilder(prototype) combine
          // the repeated fields.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            LogicalNetwork other = (LogicalNetwork) arg1;
            devices_= visitor.visitList(
                devices_, other.devices_);
            dataRates_= visitor.visitList(
                dataRates_, other.dataRates_);
            com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                mergeVisitor = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                    .INSTANCE;
            return this;
          }
          // Reads tagged fields until tag 0 or an end-group tag. There is no return after the try
          // block, so control falls into the GET_DEFAULT_INSTANCE case and returns
          // DEFAULT_INSTANCE, while the parsed data stays in this instance.
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input = 
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              // tag is (field number << 3) | wire type; 0 marks the end of input
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    // The field of an unknown tag is skipped and dropped, not kept; skipField
                    // returns false only for an end-group tag, which ends this message.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // One Device is read per occurrence of tag 10, so input carrying three such
                  // records yields three devices, in the order they appear.
                  case 10: {
                    // The list may still be the frozen empty default or a shared list, so it is
                    // copied before the first add.
                    if (!devices_.isModifiable()) {
                      devices_ =
                          com.google.protobuf.GeneratedMessageLite.mutableCopy(devices_);
                    }
                    devices_.add(
                        input.readMessage(Device.parser(), extensionRegistry));
                    break;
                  }
                  // Tag 18 is field 2, length-delimited: one DataRate per occurrence, appended in
                  // input order.
                  case 18: {
                    if (!dataRates_.isModifiable()) {
                      dataRates_ =
                          com.google.protobuf.GeneratedMessageLite.mutableCopy(dataRates_);
                    }
                    dataRates_.add(
                        input.readMessage(DataRate.parser(), extensionRegistry));
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partly filled message to the exception and wraps it in
              // RuntimeException, since dynamicMethod declares no checked exceptions; the
              // library's parse path unwraps it again.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Other I/O failures are first turned into InvalidProtocolBufferException carrying
              // the same message, so callers see a single exception type.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          // Double-checked locking on the class object: the volatile PARSER is read without a lock
          // once set, and the second null check inside the lock keeps two threads from each
          // creating a parser.
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (LogicalNetwork.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<LogicalNetwork>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }


      /**
       * Created and frozen once in the static block below, then shared by every Builder, by all
       * the parse methods and by getNetwork when the field is unset.
       */
      private static final LogicalNetwork DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new LogicalNetwork();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static LogicalNetwork getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<LogicalNetwork> PARSER;

      /**
       * Goes through getParserForType, which reaches the GET_PARSER case above, so the parser is
       * only created on first use.
       */
      public static com.google.protobuf.Parser<LogicalNetwork> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read side of DataRate, shared by the message and its Builder; each string is offered both as
     * a String and as UTF-8 bytes.
     */
    public interface DataRateOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      java.lang.String getMacAddressFrom();
      com.google.protobuf.ByteString
          getMacAddressFromBytes();

      java.lang.String getMacAddressTo();
      com.google.protobuf.ByteString
          getMacAddressToBytes();

      double getTxRate();

      double getRxRate();
    }
    /**
     * Message with two string fields (1, 2) and two double fields (3, 4). It has no presence
     * flags, so an empty string or a 0.0 is the same as unset: it is never written, and a merge
     * does not copy it.
     */
    public static final class DataRate extends
        com.google.protobuf.GeneratedMessageLite<
            DataRate, DataRate.Builder> implements
        DataRateOrBuilder {
      /**
       * The strings start empty rather than null, which writeTo, getSerializedSize and VISIT rely
       * on when they call isEmpty().
       */
      private DataRate() {
        macAddressFrom_ = "";
        macAddressTo_ = "";
      }
      public static final int MAC_ADDRESS_FROM_FIELD_NUMBER = 1;
      /**
       * Never null: the constructor, the setters and the parser only ever assign non-null strings.
       */
      private java.lang.String macAddressFrom_;
      public java.lang.String getMacAddressFrom() {
        return macAddressFrom_;
      }
      /**
       * Encodes a new UTF-8 ByteString on every call; nothing is cached, so repeated calls repeat
       * the work.
       */
      public com.google.protobuf.ByteString
          getMacAddressFromBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(macAddressFrom_);
      }
      /**
       * Null is rejected. An empty string is accepted and acts like a clear, because writeTo
       * leaves empty strings out.
       */
      private void setMacAddressFrom(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        macAddressFrom_ = value;
      }
      /**
       * Resets to the default instance's value, which is the empty string set by the constructor.
       */
      private void clearMacAddressFrom() {

        macAddressFrom_ = getDefaultInstance().getMacAddressFrom();
      }
      /**
       * Rejects bytes that are not valid UTF-8 before decoding them, so bad input fails here
       * rather than being stored as replacement characters.
       */
      private void setMacAddressFromBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        macAddressFrom_ = value.toStringUtf8();

      }

      /**
       * Field 2, length-delimited, read under tag (2 << 3) | 2 = 18.
       */
      public static final int MAC_ADDRESS_TO_FIELD_NUMBER = 2;
      private java.lang.String macAddressTo_;
      public java.lang.String getMacAddressTo() {
        return macAddressTo_;
      }
      public com.google.protobuf.ByteString
          getMacAddressToBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(macAddressTo_);
      }
      /**
       * Same contract as setMacAddressFrom: null throws, and an empty string counts as unset.
       */
      private void setMacAddressTo(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        macAddressTo_ = value;
      }
      private void clearMacAddressTo() {

        macAddressTo_ = getDefaultInstance().getMacAddressTo();
      }
      /**
       * Checks the bytes for valid UTF-8 before decoding, as setMacAddressFromBytes does.
       */
      private void setMacAddressToBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        macAddressTo_ = value.toStringUtf8();

      }

      /**
       * Field 3 is a double, wire type 1 (fixed 64-bit), so its tag is (3 << 3) | 1 = 25.
       */
      public static final int TX_RATE_FIELD_NUMBER = 3;
      private double txRate_;
      public double getTxRate() {
        return txRate_;
      }
      /**
       * Stores any double, negative ones included; only 0.0 is treated as absent when writing and
       * merging.
       */
      private void setTxRate(double value) {

        txRate_ = value;
      }
      /**
       * Setting 0D makes the field indistinguishable from one that was never set.
       */
      private void clearTxRate() {

        txRate_ = 0D;
      }

      /**
       * Field 4, also fixed 64-bit, giving tag (4 << 3) | 1 = 33.
       */
      public static final int RX_RATE_FIELD_NUMBER = 4;
      private double rxRate_;
      public double getRxRate() {
        return rxRate_;
      }
      /**
       * Any value is kept as given; 0.0 counts as unset.
       */
      private void setRxRate(double value) {

        rxRate_ = value;
      }
      private void clearRxRate() {

        rxRate_ = 0D;
      }

      /**
       * Writes in field-number order and skips every field equal to its default. A DataRate whose
       * only value is txRate = 1.5 becomes tag byte 25 followed by the eight little-endian bytes
       * of the double, nine bytes in all.
       */
      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (!macAddressFrom_.isEmpty()) {
          output.writeString(1, getMacAddressFrom());
        }
        if (!macAddressTo_.isEmpty()) {
          output.writeString(2, getMacAddressTo());
        }
        if (txRate_ != 0D) {
          output.writeDouble(3, txRate_);
        }
        if (rxRate_ != 0D) {
          output.writeDouble(4, rxRate_);
        }
      }

      /**
       * A present string costs 1 tag byte, a varint length and its UTF-8 bytes; a present double
       * costs 1 + 8 = 9. For macAddressFrom "aa" and rxRate 2.0 the total is (1 + 1 + 2) + 9 = 13,
       * cached after the first call.
       */
      @java.lang.Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!macAddressFrom_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(1, getMacAddressFrom());
        }
        if (!macAddressTo_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(2, getMacAddressTo());
        }
        if (txRate_ != 0D) {
          size += com.google.protobuf.CodedOutputStream
            .computeDoubleSize(3, txRate_);
        }
        if (rxRate_ != 0D) {
          size += com.google.protobuf.CodedOutputStream
            .computeDoubleSize(4, rxRate_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Parse entry points follow the same pattern as LogicalNetwork's, using DataRate's own
       * DEFAULT_INSTANCE.
       */
      public static DataRate parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static DataRate parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static DataRate parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static DataRate parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static DataRate parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static DataRate parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Length-prefixed read, so DataRate records can follow one another in one stream.
       */
      public static DataRate parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static DataRate parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static DataRate parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static DataRate parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts from the frozen default; the first setter makes the private copy.
       */
      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Copies prototype's non-default fields into a fresh builder, which leaves the builder equal
       * to prototype.
       */
      public static Builder newBuilder(DataRate prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for DataRate: every mutator copies the instance on first write, then calls the
       * private setter and returns this.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            DataRate, Builder> implements
          DataRateOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public java.lang.String getMacAddressFrom() {
          return instance.getMacAddressFrom();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getMacAddressFromBytes() {
          return instance.getMacAddressFromBytes();
        }
        /**
         * A null value throws NullPointerException from the message setter after copyOnWrite has
         * run; the stored values are unchanged.
         */
        public Builder setMacAddressFrom(
            java.lang.String value) {
          copyOnWrite();
          instance.setMacAddressFrom(value);
          return this;
        }
        public Builder clearMacAddressFrom() {
          copyOnWrite();
          instance.clearMacAddressFrom();
          return this;
        }
        /**
         * Invalid UTF-8 fails inside the message setter, leaving the field as it was.
         */
        public Builder setMacAddressFromBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setMacAddressFromBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getMacAddressTo() {
          return instance.getMacAddressTo();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getMacAddressToBytes() {
          return instance.getMacAddressToBytes();
        }
        public Builder setMacAddressTo(
            java.lang.String value) {
          copyOnWrite();
          instance.setMacAddressTo(value);
          return this;
        }
        public Builder clearMacAddressTo() {
          copyOnWrite();
          instance.clearMacAddressTo();
          return this;
        }
        public Builder setMacAddressToBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setMacAddressToBytes(value);
          return this;
        }

        @java.lang.Override
        public double getTxRate() {
          return instance.getTxRate();
        }
        /**
         * Forwards any double; 0.0 makes the field read as unset on the wire.
         */
        public Builder setTxRate(double value) {
          copyOnWrite();
          instance.setTxRate(value);
          return this;
        }
        public Builder clearTxRate() {
          copyOnWrite();
          instance.clearTxRate();
          return this;
        }

        @java.lang.Override
        public double getRxRate() {
          return instance.getRxRate();
        }
        /**
         * Same pattern as setTxRate, for the receive-rate field.
         */
        public Builder setRxRate(double value) {
          copyOnWrite();
          instance.setRxRate(value);
          return this;
        }
        public Builder clearRxRate() {
          copyOnWrite();
          instance.clearRxRate();
          return this;
        }
      }
      /**
       * Dispatch for DataRate's lifecycle; the cases mirror LogicalNetwork's, differing only in
       * field handling.
       */
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new DataRate();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // Nothing to freeze: strings and doubles are immutable values, and DataRate has no list
          // field.
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Each field is visited with a presence flag derived from its default, so a merge takes
          // other's value only when other's string is non-empty or its double is non-zero. Merging
          // {txRate 0.0} into {txRate 3.0} keeps 3.0.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            DataRate other = (DataRate) arg1;
            macAddressFrom_ = visitor.visitString(
                !macAddressFrom_.isEmpty(), macAddressFrom_,
                !other.macAddressFrom_.isEmpty(), other.macAddressFrom_);
            macAddressTo_ = visitor.visitString(
                !macAddressTo_.isEmpty(), macAddressTo_,
                !other.macAddressTo_.isEmpty(), other.macAddressTo_);
            txRate_ = visitor.visitDouble(
                txRate_ != 0D, txRate_,
                other.txRate_ != 0D, other.txRate_);
            rxRate_ = visitor.visitDouble(
                rxRate_ != 0D, rxRate_,
                other.rxRate_ != 0D, other.rxRate_);
            com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                mergeVisitor = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                    .INSTANCE;
            return this;
          }
          // Reads the four known tags and skips everything else; when a field appears more than
          // once, its last occurrence wins.
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input = 
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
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
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8,
                  // so a bad address fails the whole parse.
                  case 10: {
                    java.lang.String s = input.readStringRequireUtf8();

                    macAddressFrom_ = s;
                    break;
                  }
                  case 18: {
                    java.lang.String s = input.readStringRequireUtf8();

                    macAddressTo_ = s;
                    break;
                  }
                  // Tag 25 is field 3 with wire type 1; readDouble takes exactly eight bytes.
                  case 25: {

                    txRate_ = input.readDouble();
                    break;
                  }
                  // Tag 33 is field 4 with wire type 1, also an eight-byte double.
                  case 33: {

                    rxRate_ = input.readDouble();
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Same wrapping as in LogicalNetwork: the partial message travels with the
              // exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Lazily created, shared parser, guarded by the class lock.
            if (PARSER == null) {    synchronized (DataRate.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<DataRate>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }


      /**
       * Frozen shared empty DataRate; clearMacAddressFrom and clearMacAddressTo read their reset
       * values from it.
       */
      private static final DataRate DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new DataRate();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static DataRate getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<DataRate> PARSER;

      /**
       * First use creates the parser through the GET_PARSER case.
       */
      public static com.google.protobuf.Parser<DataRate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    /**
     * Read side of Device. Each enum field is offered both as its raw int and as the mapped
     * constant, and the repeated string field has count, index and byte-form accessors.
     */
    public interface DeviceOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      java.lang.String getProductName();
      com.google.protobuf.ByteString
          getProductNameBytes();

      java.lang.String getProductId();
      com.google.protobuf.ByteString
          getProductIdBytes();

      java.lang.String getFriendlyVersion();
      com.google.protobuf.ByteString
          getFriendlyVersionBytes();

      java.lang.String getFullVersion();
      com.google.protobuf.ByteString
          getFullVersionBytes();

      java.lang.String getUserDeviceName();
      com.google.protobuf.ByteString
          getUserDeviceNameBytes();

      java.lang.String getUserNetworkName();
      com.google.protobuf.ByteString
          getUserNetworkNameBytes();

      java.lang.String getMacAddress();
      com.google.protobuf.ByteString
          getMacAddressBytes();

      int getTopologyValue();
      GetNetworkOverview.Device.Topology getTopology();

      int getTechnologyValue();
      GetNetworkOverview.Device.Technology getTechnology();

      java.util.List<java.lang.String>
          getBridgedDevicesList();
      int getBridgedDevicesCount();
      java.lang.String getBridgedDevices(int index);
      com.google.protobuf.ByteString
          getBridgedDevicesBytes(int index);

      java.lang.String getIpv4Address();
      com.google.protobuf.ByteString
          getIpv4AddressBytes();

      boolean getAttachedToRouter();
    }
    /**
     * Message of twelve fields: eight strings (numbers 1 to 7 and 11), two enums (8 and 9), a
     * repeated string list (10) and a boolean (12).
     */
    public static final class Device extends
        com.google.protobuf.GeneratedMessageLite<
            Device, Device.Builder> implements
        DeviceOrBuilder {
      /**
       * Every string starts empty and the list starts as the shared empty list; the enums and the
       * boolean keep Java's defaults, 0 and false, which match UNKNOWN_TOPOLOGY,
       * UNKNOWN_TECHNOLOGY and the unset state.
       */
      private Device() {
        productName_ = "";
        productId_ = "";
        friendlyVersion_ = "";
        fullVersion_ = "";
        userDeviceName_ = "";
        userNetworkName_ = "";
        macAddress_ = "";
        bridgedDevices_ = emptyProtobufList();
        ipv4Address_ = "";
      }
      /**
       * Bit set that VISIT ORs with other's bits during a merge; that merge branch is the only
       * place where it is changed.
       */
      private int bitField0_;
      /**
       * Wire numbers are sparse, 0, 3, 4 and 7; UNRECOGNIZED carries -1 and is what getTechnology
       * returns for any stored number outside that set.
       */
      public enum Technology
          implements com.google.protobuf.Internal.EnumLite {
        UNKNOWN_TECHNOLOGY(0),
        HPAV_THUNDERBOLT(3),
        HPAV_PANTHER(4),
        GHN_SPIRIT(7),
        UNRECOGNIZED(-1),
        ;

        public static final int UNKNOWN_TECHNOLOGY_VALUE = 0;
        public static final int HPAV_THUNDERBOLT_VALUE = 3;
        public static final int HPAV_PANTHER_VALUE = 4;
        public static final int GHN_SPIRIT_VALUE = 7;


        /**
         * Returns the number the constant was declared with; for UNRECOGNIZED that is -1.
         */
        @java.lang.Override
        public final int getNumber() {
          return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Technology valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Maps a wire number to its constant and returns null for anything else, -1 included, so
         * callers must handle null; getTechnology turns null into UNRECOGNIZED. Example: 4 gives
         * HPAV_PANTHER, 5 gives null.
         */
        public static Technology forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_TECHNOLOGY;
            case 3: return HPAV_THUNDERBOLT;
            case 4: return HPAV_PANTHER;
            case 7: return GHN_SPIRIT;
            default: return null;
          }
        }

        /**
         * Exposes the lookup as an EnumLiteMap for library code that resolves enum numbers
         * generically; it delegates to forNumber, so the same null rule applies.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<Technology>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
            Technology> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<Technology>() {
                @java.lang.Override
                public Technology findValueByNumber(int number) {
                  return Technology.forNumber(number);
                }
              };


        /**
         * Fixed per constant by the constructor below and returned unchanged by getNumber.
         */
        private final int value;

        private Technology(int value) {
          this.value = value;
        }
      }

      /**
       * Topology numbers are 0, 1 and 2; UNRECOGNIZED (-1) stands for any other stored number.
       */
      public enum Topology
          implements com.google.protobuf.Internal.EnumLite {
        UNKNOWN_TOPOLOGY(0),
        LOCAL(1),
        REMOTE(2),
        UNRECOGNIZED(-1),
        ;

        public static final int UNKNOWN_TOPOLOGY_VALUE = 0;
        public static final int LOCAL_VALUE = 1;
        public static final int REMOTE_VALUE = 2;


        /**
         * Returns the declared number, -1 for UNRECOGNIZED.
         */
        @java.lang.Override
        public final int getNumber() {
          return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Topology valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Returns null outside 0 to 2. Example: 2 gives REMOTE, 3 gives null, which getTopology
         * then reports as UNRECOGNIZED.
         */
        public static Topology forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_TOPOLOGY;
            case 1: return LOCAL;
            case 2: return REMOTE;
            default: return null;
          }
        }

        /**
         * Same lookup as forNumber, wrapped as an EnumLiteMap.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<Topology>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
            Topology> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<Topology>() {
                @java.lang.Override
                public Topology findValueByNumber(int number) {
                  return Topology.forNumber(number);
                }
              };


        private final int value;

        private Topology(int value) {
          this.value = value;
        }
      }

      /**
       * Field 1, a string, read under tag (1 << 3) | 2 = 10.
       */
      public static final int PRODUCT_NAME_FIELD_NUMBER = 1;
      private java.lang.String productName_;
      public java.lang.String getProductName() {
        return productName_;
      }
      /**
       * Builds a fresh UTF-8 ByteString from the stored String each time it is called.
       */
      public com.google.protobuf.ByteString
          getProductNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(productName_);
      }
      /**
       * Null throws; an empty string reads back the same as unset.
       */
      private void setProductName(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        productName_ = value;
      }
      /**
       * Resets to the default instance's empty string.
       */
      private void clearProductName() {

        productName_ = getDefaultInstance().getProductName();
      }
      /**
       * UTF-8 is checked before decoding, so invalid bytes never reach the field.
       */
      private void setProductNameBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        productName_ = value.toStringUtf8();

      }

      /**
       * Field 2, string, tag 18.
       */
      public static final int PRODUCT_ID_FIELD_NUMBER = 2;
      private java.lang.String productId_;
      public java.lang.String getProductId() {
        return productId_;
      }
      public com.google.protobuf.ByteString
          getProductIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(productId_);
      }
      /**
       * Null throws; the value is stored as given.
       */
      private void setProductId(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        productId_ = value;
      }
      private void clearProductId() {

        productId_ = getDefaultInstance().getProductId();
      }
      /**
       * Rejects invalid UTF-8 before storing the decoded text.
       */
      private void setProductIdBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        productId_ = value.toStringUtf8();

      }

      /**
       * Field 3, string, tag 26.
       */
      public static final int FRIENDLY_VERSION_FIELD_NUMBER = 3;
      private java.lang.String friendlyVersion_;
      public java.lang.String getFriendlyVersion() {
        return friendlyVersion_;
      }
      public com.google.protobuf.ByteString
          getFriendlyVersionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(friendlyVersion_);
      }
      /**
       * Null throws; empty means unset.
       */
      private void setFriendlyVersion(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        friendlyVersion_ = value;
      }
      private void clearFriendlyVersion() {

        friendlyVersion_ = getDefaultInstance().getFriendlyVersion();
      }
      private void setFriendlyVersionBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        friendlyVersion_ = value.toStringUtf8();

      }

      /**
       * Field 4, string, tag 34.
       */
      public static final int FULL_VERSION_FIELD_NUMBER = 4;
      private java.lang.String fullVersion_;
      public java.lang.String getFullVersion() {
        return fullVersion_;
      }
      public com.google.protobuf.ByteString
          getFullVersionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(fullVersion_);
      }
      /**
       * Stored as given after the null check.
       */
      private void setFullVersion(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        fullVersion_ = value;
      }
      private void clearFullVersion() {

        fullVersion_ = getDefaultInstance().getFullVersion();
      }
      private void setFullVersionBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        fullVersion_ = value.toStringUtf8();

      }

      /**
       * Field 5, string, tag 42.
       */
      public static final int USER_DEVICE_NAME_FIELD_NUMBER = 5;
      private java.lang.String userDeviceName_;
      public java.lang.String getUserDeviceName() {
        return userDeviceName_;
      }
      public com.google.protobuf.ByteString
          getUserDeviceNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userDeviceName_);
      }
      /**
       * Null throws; the empty string is the unset value.
       */
      private void setUserDeviceName(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        userDeviceName_ = value;
      }
      private void clearUserDeviceName() {

        userDeviceName_ = getDefaultInstance().getUserDeviceName();
      }
      private void setUserDeviceNameBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        userDeviceName_ = value.toStringUtf8();

      }

      /**
       * Field 6, string, tag 50.
       */
      public static final int USER_NETWORK_NAME_FIELD_NUMBER = 6;
      private java.lang.String userNetworkName_;
      public java.lang.String getUserNetworkName() {
        return userNetworkName_;
      }
      public com.google.protobuf.ByteString
          getUserNetworkNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userNetworkName_);
      }
      /**
       * Stored after the null check; empty means unset.
       */
      private void setUserNetworkName(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        userNetworkName_ = value;
      }
      private void clearUserNetworkName() {

        userNetworkName_ = getDefaultInstance().getUserNetworkName();
      }
      private void setUserNetworkNameBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        userNetworkName_ = value.toStringUtf8();

      }

      /**
       * Field 7, string, tag 58; stored as plain text with no format check.
       */
      public static final int MAC_ADDRESS_FIELD_NUMBER = 7;
      private java.lang.String macAddress_;
      public java.lang.String getMacAddress() {
        return macAddress_;
      }
      public com.google.protobuf.ByteString
          getMacAddressBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(macAddress_);
      }
      /**
       * Only null is rejected; any string, empty included, is accepted.
       */
      private void setMacAddress(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        macAddress_ = value;
      }
      private void clearMacAddress() {

        macAddress_ = getDefaultInstance().getMacAddress();
      }
      private void setMacAddressBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        macAddress_ = value.toStringUtf8();

      }

      /**
       * Field 8 is a varint enum (wire type 0), so its tag is (8 << 3) | 0 = 64.
       */
      public static final int TOPOLOGY_FIELD_NUMBER = 8;
      /**
       * Kept as a raw int rather than as the enum, so a number with no constant survives a parse
       * and write round trip; getTopology maps it to UNRECOGNIZED while getTopologyValue returns
       * it as is.
       */
      private int topology_;
      public int getTopologyValue() {
        return topology_;
      }
      /**
       * Example: topology_ = 9 gives null from forNumber and so UNRECOGNIZED; topology_ = 1 gives
       * LOCAL.
       */
      public GetNetworkOverview.Device.Topology getTopology() {
        GetNetworkOverview.Device.Topology result = GetNetworkOverview.Device.Topology.forNumber(topology_);
        return result == null ? GetNetworkOverview.Device.Topology.UNRECOGNIZED : result;
      }
      /**
       * Accepts any int without checking it against the constants, which lets callers keep numbers
       * this code has no constant for.
       */
      private void setTopologyValue(int value) {
          topology_ = value;
      }
      /**
       * Null throws; otherwise the constant's number is stored.
       */
      private void setTopology(GetNetworkOverview.Device.Topology value) {
        java.util.Objects.requireNonNull(value);

        topology_ = value.getNumber();
      }
      /**
       * 0 is UNKNOWN_TOPOLOGY, the default that writeTo leaves out.
       */
      private void clearTopology() {

        topology_ = 0;
      }

      /**
       * Field 9, varint enum, tag (9 << 3) | 0 = 72.
       */
      public static final int TECHNOLOGY_FIELD_NUMBER = 9;
      /**
       * Raw number, kept even when Technology has no matching constant.
       */
      private int technology_;
      public int getTechnologyValue() {
        return technology_;
      }
      /**
       * Example: technology_ = 7 gives GHN_SPIRIT; technology_ = 5 gives UNRECOGNIZED.
       */
      public GetNetworkOverview.Device.Technology getTechnology() {
        GetNetworkOverview.Device.Technology result = GetNetworkOverview.Device.Technology.forNumber(technology_);
        return result == null ? GetNetworkOverview.Device.Technology.UNRECOGNIZED : result;
      }
      /**
       * Stores any int unchecked, in the same way as setTopologyValue.
       */
      private void setTechnologyValue(int value) {
          technology_ = value;
      }
      private void setTechnology(GetNetworkOverview.Device.Technology value) {
        java.util.Objects.requireNonNull(value);

        technology_ = value.getNumber();
      }
      /**
       * Resets to 0, UNKNOWN_TECHNOLOGY, which is not written.
       */
      private void clearTechnology() {

        technology_ = 0;
      }

      /**
       * Field 10, a repeated string, one tagged record per element under tag (10 << 3) | 2 = 82.
       */
      public static final int BRIDGED_DEVICES_FIELD_NUMBER = 10;
      /**
       * Starts as the shared empty list and is frozen by MAKE_IMMUTABLE once the message is built.
       */
      private com.google.protobuf.Internal.ProtobufList<java.lang.String> bridgedDevices_;
      public java.util.List<java.lang.String>
          getBridgedDevicesList() {
        // Returns the live list, frozen on built and default messages.
        return bridgedDevices_;
      }
      public int getBridgedDevicesCount() {
        return bridgedDevices_.size();
      }
      public java.lang.String getBridgedDevices(int index) {
        return bridgedDevices_.get(index);
      }
      /**
       * Encodes the element at index; an out-of-range index throws before any encoding.
       */
      public com.google.protobuf.ByteString
          getBridgedDevicesBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
            bridgedDevices_.get(index));
      }
      /**
       * Copies a frozen list before the first write, so lists shared with built messages are left
       * alone.
       */
      private void ensureBridgedDevicesIsMutable() {
        if (!bridgedDevices_.isModifiable()) {
          bridgedDevices_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(bridgedDevices_);
         }
      }
      /**
       * Replaces one element; null fails before the copy, a bad index after it.
       */
      private void setBridgedDevices(
          int index, java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        ensureBridgedDevicesIsMutable();
        bridgedDevices_.set(index, value);
      }
      /**
       * Appends; duplicates and empty strings are both kept, and each is written as its own
       * record.
       */
      private void addBridgedDevices(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        ensureBridgedDevicesIsMutable();
        bridgedDevices_.add(value);
      }
      /**
       * Appends all values in iteration order.
       */
      private void addAllBridgedDevices(
          java.lang.Iterable<java.lang.String> values) {
        ensureBridgedDevicesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, bridgedDevices_);
      }
      /**
       * Swaps in the shared empty list rather than clearing a possibly frozen one.
       */
      private void clearBridgedDevices() {
        bridgedDevices_ = emptyProtobufList();
      }
      /**
       * Validates UTF-8 before the list is made mutable, so a bad value fails without triggering a
       * copy and leaves the list untouched.
       */
      private void addBridgedDevicesBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        ensureBridgedDevicesIsMutable();
        bridgedDevices_.add(value.toStringUtf8());
      }

      /**
       * Field 11, string, tag 90; stored as plain text with no address validation.
       */
      public static final int IPV4_ADDRESS_FIELD_NUMBER = 11;
      private java.lang.String ipv4Address_;
      public java.lang.String getIpv4Address() {
        return ipv4Address_;
      }
      public com.google.protobuf.ByteString
          getIpv4AddressBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(ipv4Address_);
      }
      /**
       * Null throws; empty means unset.
       */
      private void setIpv4Address(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        ipv4Address_ = value;
      }
      private void clearIpv4Address() {

        ipv4Address_ = getDefaultInstance().getIpv4Address();
      }
      private void setIpv4AddressBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        ipv4Address_ = value.toStringUtf8();

      }

      /**
       * Field 12, a varint boolean, tag (12 << 3) | 0 = 96.
       */
      public static final int ATTACHED_TO_ROUTER_FIELD_NUMBER = 12;
      private boolean attachedToRouter_;
      public boolean getAttachedToRouter() {
        return attachedToRouter_;
      }
      /**
       * Only true is written; false reads back the same as unset.
       */
      private void setAttachedToRouter(boolean value) {

        attachedToRouter_ = value;
      }
      private void clearAttachedToRouter() {

        attachedToRouter_ = false;
      }

      /**
       * Writes fields in number order, skipping each one at its default: empty strings, enum
       * number 0 and false. The repeated field 10 writes one record per element, empty strings
       * included, so ["a", ""] produces two records.
       */
      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (!productName_.isEmpty()) {
          output.writeString(1, getProductName());
        }
        if (!productId_.isEmpty()) {
          output.writeString(2, getProductId());
        }
        if (!friendlyVersion_.isEmpty()) {
          output.writeString(3, getFriendlyVersion());
        }
        if (!fullVersion_.isEmpty()) {
          output.writeString(4, getFullVersion());
        }
        if (!userDeviceName_.isEmpty()) {
          output.writeString(5, getUserDeviceName());
        }
        if (!userNetworkName_.isEmpty()) {
          output.writeString(6, getUserNetworkName());
        }
        if (!macAddress_.isEmpty()) {
          output.writeString(7, getMacAddress());
        }
        // Compares with the number of UNKNOWN_TOPOLOGY, which is 0, so an explicit
        // UNKNOWN_TOPOLOGY is not written and reads back as unset.
        if (topology_ != GetNetworkOverview.Device.Topology.UNKNOWN_TOPOLOGY.getNumber()) {
          output.writeEnum(8, topology_);
        }
        if (technology_ != GetNetworkOverview.Device.Technology.UNKNOWN_TECHNOLOGY.getNumber()) {
          output.writeEnum(9, technology_);
        }
        // Writes every element, with no default check for individual entries.
        for (int i = 0; i < bridgedDevices_.size(); i++) {
          output.writeString(10, bridgedDevices_.get(i));
        }
        if (!ipv4Address_.isEmpty()) {
          output.writeString(11, getIpv4Address());
        }
        if (attachedToRouter_ != false) {
          output.writeBool(12, attachedToRouter_);
        }
      }

      /**
       * Sums each field's encoded size with the same default skips as writeTo, so the two stay in
       * agreement; the result is cached in memoizedSerializedSize.
       */
      @java.lang.Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!productName_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(1, getProductName());
        }
        if (!productId_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(2, getProductId());
        }
        if (!friendlyVersion_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(3, getFriendlyVersion());
        }
        if (!fullVersion_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(4, getFullVersion());
        }
        if (!userDeviceName_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(5, getUserDeviceName());
        }
        if (!userNetworkName_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(6, getUserNetworkName());
        }
        if (!macAddress_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(7, getMacAddress());
        }
        // computeEnumSize puts the raw int after a 1-byte tag as a varint, so LOCAL (1) costs 2
        // bytes, and a negative raw value takes ten varint bytes.
        if (topology_ != GetNetworkOverview.Device.Topology.UNKNOWN_TOPOLOGY.getNumber()) {
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(8, topology_);
        }
        if (technology_ != GetNetworkOverview.Device.Technology.UNKNOWN_TECHNOLOGY.getNumber()) {
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(9, technology_);
        }
        {
          // Field 10 is sized as the sum of each element's length prefix and bytes, and the tags
          // are added after; for ["ab", "cde"] that is (1 + 2) + (1 + 3) = 7, plus 2 tag bytes, 9
          // in all.
          int dataSize = 0;
          for (int i = 0; i < bridgedDevices_.size(); i++) {
            dataSize += com.google.protobuf.CodedOutputStream
              .computeStringSizeNoTag(bridgedDevices_.get(i));
          }
          size += dataSize;
          // one tag byte per element of field 10
          size += 1 * getBridgedDevicesList().size();
        }
        if (!ipv4Address_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(11, getIpv4Address());
        }
        // A true value costs 2 bytes: tag 96 and the varint 1.
        if (attachedToRouter_ != false) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(12, attachedToRouter_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Parse entry points delegate to the library with Device's DEFAULT_INSTANCE as the
       * prototype.
       */
      public static Device parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Device parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Device parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Device parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Device parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Device parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Length-prefixed read; returns null at the end of the stream.
       */
      public static Device parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Device parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Device parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Device parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts from the frozen empty Device; the first setter makes the builder's private copy.
       */
      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Merges prototype into a fresh builder; its bridged-devices list is appended to the empty
       * default, so the builder ends up equal to prototype.
       */
      public static Builder newBuilder(Device prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for Device. Every mutator calls copyOnWrite before touching instance, so messages
       * already built stay unchanged, then forwards to the private setter and returns this.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Device, Builder> implements
          DeviceOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public java.lang.String getProductName() {
          return instance.getProductName();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getProductNameBytes() {
          return instance.getProductNameBytes();
        }
        /**
         * A null value throws after copyOnWrite; no field changes.
         */
        public Builder setProductName(
            java.lang.String value) {
          copyOnWrite();
          instance.setProductName(value);
          return this;
        }
        public Builder clearProductName() {
          copyOnWrite();
          instance.clearProductName();
          return this;
        }
        /**
         * Invalid UTF-8 fails inside the message setter, leaving the stored name as it was.
         */
        public Builder setProductNameBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setProductNameBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getProductId() {
          return instance.getProductId();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getProductIdBytes() {
          return instance.getProductIdBytes();
        }
        public Builder setProductId(
            java.lang.String value) {
          copyOnWrite();
          instance.setProductId(value);
          return this;
        }
        public Builder clearProductId() {
          copyOnWrite();
          instance.clearProductId();
          return this;
        }
        public Builder setProductIdBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setProductIdBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getFriendlyVersion() {
          return instance.getFriendlyVersion();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getFriendlyVersionBytes() {
          return instance.getFriendlyVersionBytes();
        }
        public Builder setFriendlyVersion(
            java.lang.String value) {
          copyOnWrite();
          instance.setFriendlyVersion(value);
          return this;
        }
        public Builder clearFriendlyVersion() {
          copyOnWrite();
          instance.clearFriendlyVersion();
          return this;
        }
        public Builder setFriendlyVersionBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setFriendlyVersionBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getFullVersion() {
          return instance.getFullVersion();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getFullVersionBytes() {
          return instance.getFullVersionBytes();
        }
        public Builder setFullVersion(
            java.lang.String value) {
          copyOnWrite();
          instance.setFullVersion(value);
          return this;
        }
        public Builder clearFullVersion() {
          copyOnWrite();
          instance.clearFullVersion();
          return this;
        }
        public Builder setFullVersionBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setFullVersionBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getUserDeviceName() {
          return instance.getUserDeviceName();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getUserDeviceNameBytes() {
          return instance.getUserDeviceNameBytes();
        }
        /**
         * Forwards to the private setter after copying; empty means unset.
         */
        public Builder setUserDeviceName(
            java.lang.String value) {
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
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setUserDeviceNameBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getUserNetworkName() {
          return instance.getUserNetworkName();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getUserNetworkNameBytes() {
          return instance.getUserNetworkNameBytes();
        }
        public Builder setUserNetworkName(
            java.lang.String value) {
          copyOnWrite();
          instance.setUserNetworkName(value);
          return this;
        }
        public Builder clearUserNetworkName() {
          copyOnWrite();
          instance.clearUserNetworkName();
          return this;
        }
        public Builder setUserNetworkNameBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setUserNetworkNameBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getMacAddress() {
          return instance.getMacAddress();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getMacAddressBytes() {
          return instance.getMacAddressBytes();
        }
        /**
         * Stored as given; no format check is applied.
         */
        public Builder setMacAddress(
            java.lang.String value) {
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
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setMacAddressBytes(value);
          return this;
        }

        @java.lang.Override
        public int getTopologyValue() {
          return instance.getTopologyValue();
        }
        /**
         * Lets callers store a raw number, even one with no constant, in which case getTopology
         * reports UNRECOGNIZED.
         */
        public Builder setTopologyValue(int value) {
          copyOnWrite();
          instance.setTopologyValue(value);
          return this;
        }
        @java.lang.Override
        public GetNetworkOverview.Device.Topology getTopology() {
          return instance.getTopology();
        }
        /**
         * Stores the constant's number; null throws.
         */
        public Builder setTopology(GetNetworkOverview.Device.Topology value) {
          copyOnWrite();
          instance.setTopology(value);
          return this;
        }
        public Builder clearTopology() {
          copyOnWrite();
          instance.clearTopology();
          return this;
        }

        @java.lang.Override
        public int getTechnologyValue() {
          return instance.getTechnologyValue();
        }
        /**
         * Raw-number setter for technology, unchecked in the same way as setTopologyValue.
         */
        public Builder setTechnologyValue(int value) {
          copyOnWrite();
          instance.setTechnologyValue(value);
          return this;
        }
        @java.lang.Override
        public GetNetworkOverview.Device.Technology getTechnology() {
          return instance.getTechnology();
        }
        public Builder setTechnology(GetNetworkOverview.Device.Technology value) {
          copyOnWrite();
          instance.setTechnology(value);
          return this;
        }
        public Builder clearTechnology() {
          copyOnWrite();
          instance.clearTechnology();
          return this;
        }

        /**
         * Wrapped read-only so the list can be changed only through the builder's methods.
         */
        @java.lang.Override
        public java.util.List<java.lang.String>
            getBridgedDevicesList() {
          return java.util.Collections.unmodifiableList(
              instance.getBridgedDevicesList());
        }
        @java.lang.Override
        public int getBridgedDevicesCount() {
          return instance.getBridgedDevicesCount();
        }
        @java.lang.Override
        public java.lang.String getBridgedDevices(int index) {
          return instance.getBridgedDevices(index);
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getBridgedDevicesBytes(int index) {
          return instance.getBridgedDevicesBytes(index);
        }
        /**
         * Replaces one bridged-device entry; an out-of-range index throws.
         */
        public Builder setBridgedDevices(
            int index, java.lang.String value) {
          copyOnWrite();
          instance.setBridgedDevices(index, value);
          return this;
        }
        /**
         * Appends one entry; duplicates are kept.
         */
        public Builder addBridgedDevices(
            java.lang.String value) {
          copyOnWrite();
          instance.addBridgedDevices(value);
          return this;
        }
        public Builder addAllBridgedDevices(
            java.lang.Iterable<java.lang.String> values) {
          copyOnWrite();
          instance.addAllBridgedDevices(values);
          return this;
        }
        public Builder clearBridgedDevices() {
          copyOnWrite();
          instance.clearBridgedDevices();
          return this;
        }
        /**
         * UTF-8 is validated before the entry is added.
         */
        public Builder addBridgedDevicesBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.addBridgedDevicesBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getIpv4Address() {
          return instance.getIpv4Address();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getIpv4AddressBytes() {
          return instance.getIpv4AddressBytes();
        }
        /**
         * Forwards after the copy-on-write step.
         */
        public Builder setIpv4Address(
            java.lang.String value) {
          copyOnWrite();
          instance.setIpv4Address(value);
          return this;
        }
        public Builder clearIpv4Address() {
          copyOnWrite();
          instance.clearIpv4Address();
          return this;
        }
        public Builder setIpv4AddressBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setIpv4AddressBytes(value);
          return this;
        }

        @java.lang.Override
        public boolean getAttachedToRouter() {
          return instance.getAttachedToRouter();
        }
        /**
         * Only true changes what is written; false is treated as unset.
         */
        public Builder setAttachedToRouter(boolean value) {
          copyOnWrite();
          instance.setAttachedToRouter(value);
          return this;
        }
        public Builder clearAttachedToRouter() {
          copyOnWrite();
          instance.clearAttachedToRouter();
          return this;
        }
      }
      /**
       * Dispatch for Device's lifecycle, with the same cases as the other two nested types.
       */
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Device();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // Only bridgedDevices_ needs freezing; every other field is an immutable value.
          case MAKE_IMMUTABLE: {
            bridgedDevices_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Visits each field with a presence flag derived from its default, so a merge takes
          // other's value only where other's is non-empty or non-zero, and the repeated list is
          // appended.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Device other = (Device) arg1;
            productName_ = visitor.visitString(
                !productName_.isEmpty(), productName_,
                !other.productName_.isEmpty(), other.productName_);
            productId_ = visitor.visitString(
                !productId_.isEmpty(), productId_,
                !other.productId_.isEmpty(), other.productId_);
            friendlyVersion_ = visitor.visitString(
                !friendlyVersion_.isEmpty(), friendlyVersion_,
                !other.friendlyVersion_.isEmpty(), other.friendlyVersion_);
            fullVersion_ = visitor.visitString(
                !fullVersion_.isEmpty(), fullVersion_,
                !other.fullVersion_.isEmpty(), other.fullVersion_);
            userDeviceName_ = visitor.visitString(
                !userDeviceName_.isEmpty(), userDeviceName_,
                !other.userDeviceName_.isEmpty(), other.userDeviceName_);
            userNetworkName_ = visitor.visitString(
                !userNetworkName_.isEmpty(), userNetworkName_,
                !other.userNetworkName_.isEmpty(), other.userNetworkName_);
            macAddress_ = visitor.visitString(
                !macAddress_.isEmpty(), macAddress_,
                !other.macAddress_.isEmpty(), other.macAddress_);
            // Enums are visited as ints with 0 as absent, so a merge keeps this topology unless
            // other's is non-zero.
            topology_ = visitor.visitInt(
                topology_ != 0, topology_,
                other.topology_ != 0, other.topology_);
            technology_ = visitor.visitInt(
                technology_ != 0, technology_,
                other.technology_ != 0, other.technology_);
            // For a merge, other's bridged devices are added after this message's entries.
            bridgedDevices_= visitor.visitList(
                bridgedDevices_, other.bridgedDevices_);
            ipv4Address_ = visitor.visitString(
                !ipv4Address_.isEmpty(), ipv4Address_,
                !other.ipv4Address_.isEmpty(), other.ipv4Address_);
            // The boolean serves as its own presence flag: only true counts as set, so merging
            // false into true keeps true.
            attachedToRouter_ = visitor.visitBoolean(
                attachedToRouter_, attachedToRouter_,
                other.attachedToRouter_, other.attachedToRouter_);
            // The bit set is combined only for a merge visitor; other visitors leave it alone.
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Reads the twelve known tags and skips unknown ones. A scalar field that appears twice
          // keeps its last value, while field 10 appends each occurrence.
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input = 
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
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
                  case 10: {
                    java.lang.String s = input.readStringRequireUtf8();

                    productName_ = s;
                    break;
                  }
                  case 18: {
                    java.lang.String s = input.readStringRequireUtf8();

                    productId_ = s;
                    break;
                  }
                  case 26: {
                    java.lang.String s = input.readStringRequireUtf8();

                    friendlyVersion_ = s;
                    break;
                  }
                  case 34: {
                    java.lang.String s = input.readStringRequireUtf8();

                    fullVersion_ = s;
                    break;
                  }
                  case 42: {
                    java.lang.String s = input.readStringRequireUtf8();

                    userDeviceName_ = s;
                    break;
                  }
                  case 50: {
                    java.lang.String s = input.readStringRequireUtf8();

                    userNetworkName_ = s;
                    break;
                  }
                  case 58: {
                    java.lang.String s = input.readStringRequireUtf8();

                    macAddress_ = s;
                    break;
                  }
                  // readEnum returns the raw int with no check against the constants, so an
                  // unknown number is stored unchanged.
                  case 64: {
                    int rawValue = input.readEnum();

                    topology_ = rawValue;
                    break;
                  }
                  // Tag 72 is field 9; the raw number is stored in the same way as for topology.
                  case 72: {
                    int rawValue = input.readEnum();

                    technology_ = rawValue;
                    break;
                  }
                  // The string is read and checked for UTF-8 before the list is made mutable; each
                  // occurrence adds one element.
                  case 82: {
                    java.lang.String s = input.readStringRequireUtf8();
                    if (!bridgedDevices_.isModifiable()) {
                      bridgedDevices_ =
                          com.google.protobuf.GeneratedMessageLite.mutableCopy(bridgedDevices_);
                    }
                    bridgedDevices_.add(s);
                    break;
                  }
                  case 90: {
                    java.lang.String s = input.readStringRequireUtf8();

                    ipv4Address_ = s;
                    break;
                  }
                  // Tag 96 is field 12 as a varint; any non-zero varint reads as true.
                  case 96: {

                    attachedToRouter_ = input.readBool();
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The partial Device is attached to the exception before it is wrapped.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          // Lazily created parser, with double-checked locking on Device.class.
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (Device.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<Device>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }


      /**
       * Frozen empty Device, shared by builders and by the clear methods as the source of their
       * reset values.
       */
      private static final Device DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Device();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Device getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Device> PARSER;

      /**
       * The parser is created through GET_PARSER on first use.
       */
      public static com.google.protobuf.Parser<Device> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Field 1 of the top-level message, a nested message under tag 10.
     */
    public static final int NETWORK_FIELD_NUMBER = 1;
    /**
     * null means unset; this is the only field in this code with explicit presence.
     */
    private LogicalNetwork network_;
    public boolean hasNetwork() {
      return network_ != null;
    }
    /**
     * Never returns null: an unset field reads as the empty default LogicalNetwork, so use
     * hasNetwork to tell unset from empty.
     */
    public LogicalNetwork getNetwork() {
      return network_ == null ? LogicalNetwork.getDefaultInstance() : network_;
    }
    /**
     * Null throws; any non-null network, even an empty one, marks the field as present.
     */
    private void setNetwork(LogicalNetwork value) {
      java.util.Objects.requireNonNull(value);
      network_ = value;
      
      }
    /**
     * Snapshots the builder with build(); a null builder fails with NullPointerException.
     */
    private void setNetwork(
        LogicalNetwork.Builder builderForValue) {
      network_ = builderForValue.build();
      
      }
    /**
     * If a non-default network is already set, value is merged into a builder copy of it, so its
     * lists are appended after the existing ones; otherwise value replaces the field. Example: 2
     * existing devices merged with a value carrying 1 give 3 devices.
     */
    private void mergeNetwork(LogicalNetwork value) {
      if (network_ != null &&
          network_ != LogicalNetwork.getDefaultInstance()) {
        network_ =
          LogicalNetwork.newBuilder(network_).mergeFrom(value).buildPartial();
      } else {
        network_ = value;
      }
      
    }
    /**
     * Setting null makes hasNetwork false and drops field 1 from the output.
     */
    private void clearNetwork() {  network_ = null;
      
    }

    /**
     * Writes field 1 whenever network_ is non-null, even if that network is empty; such a network
     * still costs a tag byte and a zero length byte, so the set-but-empty state survives a round
     * trip.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (network_ != null) {
        output.writeMessage(1, getNetwork());
      }
    }

    /**
     * For the empty-but-set case the total is 2: tag 10 and length 0. With no network it is 0.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (network_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getNetwork());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parse entry points for the top-level message, all delegating to the library with
     * DEFAULT_INSTANCE.
     */
    public static GetNetworkOverview parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetNetworkOverview parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetNetworkOverview parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetNetworkOverview parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetNetworkOverview parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetNetworkOverview parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed GetNetworkOverview; returns null at the end of the stream.
     */
    public static GetNetworkOverview parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetNetworkOverview parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetNetworkOverview parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetNetworkOverview parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Begins with the frozen default, in which network_ is null.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges prototype into a fresh builder, copying its network when one is present.
     */
    public static Builder newBuilder(GetNetworkOverview prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for the top-level message; each mutator copies before writing and returns this.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GetNetworkOverview, Builder> implements
        GetNetworkOverviewOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean hasNetwork() {
        return instance.hasNetwork();
      }
      @java.lang.Override
      public LogicalNetwork getNetwork() {
        return instance.getNetwork();
      }
      /**
       * Null throws from the message setter after the copy; the stored network is unchanged.
       */
      public Builder setNetwork(LogicalNetwork value) {
        copyOnWrite();
        instance.setNetwork(value);
        return this;
      }
      public Builder setNetwork(
          LogicalNetwork.Builder builderForValue) {
        copyOnWrite();
        instance.setNetwork(builderForValue);
        return this;
      }
      /**
       * Merges into the existing network by appending its lists, or sets value when none is set.
       */
      public Builder mergeNetwork(LogicalNetwork value) {
        copyOnWrite();
        instance.mergeNetwork(value);
        return this;
      }
      /**
       * Clears only after copying, so messages already built keep their network.
       */
      public Builder clearNetwork() {  copyOnWrite();
        instance.clearNetwork();
        return this;
      }
    }
    /**
     * Dispatch for the top-level message's lifecycle.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetNetworkOverview();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Holds no list of its own to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // For a merge, visitMessage combines other's network with this one, recursing into
        // LogicalNetwork's VISIT, so the lists are appended as in mergeNetwork.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetNetworkOverview other = (GetNetworkOverview) arg1;
          network_ = visitor.visitMessage(network_, other.network_);
          com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              mergeVisitor = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                  .INSTANCE;
          return this;
        }
        // Reads tag 10 and skips any other tag, with the same end and error rules as the nested
        // types.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = 
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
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
                case 10: {
                  // a repeated occurrence of the field is merged into the earlier value
                  LogicalNetwork.Builder subBuilder = null;
                  // toBuilder on the earlier value keeps its lists, so entries from the new
                  // occurrence follow them; on a first occurrence subBuilder stays null and the
                  // parsed value is stored directly.
                  if (network_ != null) {
                    subBuilder = network_.toBuilder();
                  }
                  network_ = input.readMessage(
                      LogicalNetwork.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(network_);
                    network_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partial message travels with the exception, as in the nested types.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking keeps parser creation to one instance across threads.
          if (PARSER == null) {    synchronized (GetNetworkOverview.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<GetNetworkOverview>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * Frozen shared empty message, returned by getDefaultInstance and used as the prototype for
     * every parse.
     */
    private static final GetNetworkOverview DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GetNetworkOverview();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GetNetworkOverview getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetNetworkOverview> PARSER;

    /**
     * Returns the lazily created parser through GET_PARSER.
     */
    public static com.google.protobuf.Parser<GetNetworkOverview> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
