package app.proto;

/**
 * Contributes only a distinct type; the members are all from MessageLiteOrBuilder.
 */
public interface ProtoMarkerPi extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
