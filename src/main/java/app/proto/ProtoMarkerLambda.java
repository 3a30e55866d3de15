package app.proto;

/**
 * Declares no members, so its contract equals that of MessageLiteOrBuilder exactly.
 */
public interface ProtoMarkerLambda extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
