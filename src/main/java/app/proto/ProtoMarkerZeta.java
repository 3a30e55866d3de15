package app.proto;

/**
 * Carries only MessageLiteOrBuilder's contract; the distinct type name is its sole addition.
 */
public interface ProtoMarkerZeta extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
