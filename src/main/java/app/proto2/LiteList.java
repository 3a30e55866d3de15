package app.proto2;

import kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2;

/**
 * Declares no members of its own. Everything comes from LlLI1_2.
 */
public interface LiteList extends LlLI1_2 {
}
