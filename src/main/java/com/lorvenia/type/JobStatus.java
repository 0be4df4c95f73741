package com.lorvenia.type;

/**
 * Status of a job, as the back end names it. A value this client does not know reads as $UNKNOWN.
 */
public enum JobStatus {
  PENDING("PENDING"),

  COMPLETE("COMPLETE"),

  FAILED("FAILED"),

  /**
   * Any raw value that this client does not know.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  JobStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static JobStatus safeValueOf(String rawValue) {
    for (JobStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return JobStatus.$UNKNOWN;
  }
}
