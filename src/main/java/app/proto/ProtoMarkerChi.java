package app.proto;

/**
 * Declares nothing, so code needing MessageLiteOrBuilder accepts any implementer of this.
 */
public interface ProtoMarkerChi extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
