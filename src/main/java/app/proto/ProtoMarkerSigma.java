package app.proto;

/**
 * Empty marker extending MessageLiteOrBuilder; implementers satisfy it by satisfying MessageLiteOrBuilder.
 */
public interface ProtoMarkerSigma extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
