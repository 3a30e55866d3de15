/*
 * Empty marker over MessageLiteOrBuilder; its contract is only what that interface declares.
 */
package app.proto;

public interface ProtoMarkerUpsilon extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
