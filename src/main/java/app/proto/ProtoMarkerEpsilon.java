package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Pure marker over ExtendableMessageOrBuilder; adding methods would break every existing implementer.
 */
public interface ProtoMarkerEpsilon extends GeneratedMessageLite.ExtendableMessageOrBuilder {}
