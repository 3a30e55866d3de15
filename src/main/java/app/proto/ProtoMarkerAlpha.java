package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Declares nothing of its own; implementers owe only what ExtendableMessageOrBuilder declares.
 */
public interface ProtoMarkerAlpha extends GeneratedMessageLite.ExtendableMessageOrBuilder {}
