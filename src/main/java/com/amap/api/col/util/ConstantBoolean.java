package com.amap.api.col.util;

/**
 * A condition with a fixed value.
 */
public final class ConstantBoolean extends BaseCondition {
  public boolean value;

  public ConstantBoolean(boolean value) {
    this.value = value;
  }

  /**
   * Returns the constructor value unless the public field is reassigned.
   */
  @Override
  public final boolean isEnabled() {
    return value;
  }
}
