package app.proto;

/**
 * Adds nothing beyond MessageLiteOrBuilder; instances pass wherever MessageLiteOrBuilder is expected.
 */
public interface ProtoMarkerIota extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
