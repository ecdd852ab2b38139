// Stand-in for com.yao.guang.base.net.proto.bean.NetProtobuf (the ad SDK's generated protobuf envelope, not
// served): the Response message every protobuf answer of the SDK's server comes in, with its code, message and
// the inner message's bytes (fields 1, 2, 3). Its descriptor is built here, so protobuf-java parses and prints it.
package com.yao.guang.base.net.proto.bean;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Map;

public final class NetProtobuf {
    private NetProtobuf() {
    }

    private static final Descriptors.Descriptor RESPONSE = buildDescriptor();

    private static Descriptors.Descriptor buildDescriptor() {
        DescriptorProtos.DescriptorProto.Builder message = DescriptorProtos.DescriptorProto.newBuilder().setName("Response");
        addField(message, "code", 1, DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32);
        addField(message, "msg", 2, DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING);
        addField(message, "data", 3, DescriptorProtos.FieldDescriptorProto.Type.TYPE_BYTES);
        DescriptorProtos.FileDescriptorProto file = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("net_protobuf.proto").setPackage("com.yao.guang.base.net.proto.bean").setSyntax("proto3")
                .addMessageType(message).build();
        try {
            return Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]).findMessageTypeByName("Response");
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void addField(DescriptorProtos.DescriptorProto.Builder message, String name, int number,
                                 DescriptorProtos.FieldDescriptorProto.Type type) {
        message.addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setType(type)
                .setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL));
    }

    public static final class Response extends AbstractMessage {
        private final DynamicMessage message;

        private Response(DynamicMessage message) {
            this.message = message;
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new Response(DynamicMessage.parseFrom(RESPONSE, data));
        }

        public int getCode() {
            return (Integer) message.getField(RESPONSE.findFieldByNumber(1));
        }

        public String getMsg() {
            return (String) message.getField(RESPONSE.findFieldByNumber(2));
        }

        public ByteString getData() {
            return (ByteString) message.getField(RESPONSE.findFieldByNumber(3));
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RESPONSE;
        }

        @Override
        public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
            return message.getAllFields();
        }

        @Override
        public boolean hasField(Descriptors.FieldDescriptor field) {
            return message.hasField(field);
        }

        @Override
        public Object getField(Descriptors.FieldDescriptor field) {
            return message.getField(field);
        }

        @Override
        public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
            return message.getRepeatedFieldCount(field);
        }

        @Override
        public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
            return message.getRepeatedField(field, index);
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return message.getUnknownFields();
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            message.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            return message.getSerializedSize();
        }

        /**
         * Both builders here come from DynamicMessage, so build() on them yields a DynamicMessage
         * and never a Response, unlike a message class generated by protobuf-java, whose
         * newBuilderForType and toBuilder give that class's own Builder, which builds that class.
         */
        @Override
        public Message.Builder newBuilderForType() {
            return message.newBuilderForType();
        }

        @Override
        public Message.Builder toBuilder() {
            return message.toBuilder();
        }

        @Override
        public Parser<? extends Message> getParserForType() {
            return message.getParserForType();
        }

        @Override
        public Message getDefaultInstanceForType() {
            return new Response(DynamicMessage.getDefaultInstance(RESPONSE));
        }
    }
}
