package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Empty on purpose here; any value of this type is also ExtendableMessageOrBuilder.
 */
public interface ProtoMarkerTheta extends GeneratedMessageLite.ExtendableMessageOrBuilder {}
