package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Adds no members; the type alone distinguishes it from sibling ExtendableMessageOrBuilder markers.
 */
public interface ProtoMarkerBeta extends GeneratedMessageLite.ExtendableMessageOrBuilder {}
