package app.proto;

/**
 * Empty interface over MessageLiteOrBuilder; its only contract is inherited from there.
 */
public interface ProtoMarkerPsi extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
