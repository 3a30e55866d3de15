package app.proto;

/**
 * No members here; implementing this means implementing MessageLiteOrBuilder and nothing more.
 */
public interface ProtoMarkerDelta extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
