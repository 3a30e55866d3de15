package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Adds no methods; any implementer is usable as plain ExtendableMessageOrBuilder.
 */
public interface ProtoMarkerXi extends GeneratedMessageLite.ExtendableMessageOrBuilder {}
