package app.proto;

/**
 * Empty marker; its whole contract is whatever MessageLiteOrBuilder already declares.
 */
public interface ProtoMarkerGamma extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
