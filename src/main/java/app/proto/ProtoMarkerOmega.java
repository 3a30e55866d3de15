package app.proto;

/**
 * Marker only; implementing it requires exactly the members MessageLiteOrBuilder declares.
 */
public interface ProtoMarkerOmega extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
