package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Nothing declared here, so this marker's contract is ExtendableMessageOrBuilder's alone.
 */
public interface ProtoMarkerRho extends GeneratedMessageLite.ExtendableMessageOrBuilder {}
