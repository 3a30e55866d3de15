package app.proto;

/**
 * No own members; a value of this type is always an MessageLiteOrBuilder.
 */
public interface ProtoMarkerTau extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
