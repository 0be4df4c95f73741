package com.lorvenia.type;

/**
 * Status of a submission, as the back end names it. A value this client does not know reads as $UNKNOWN.
 */
public enum SubmissionStatus {
  PROCESSING("PROCESSING"),

  COMPLETE("COMPLETE"),

  FAILED("FAILED"),

  /**
   * Any raw value that this client does not know.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SubmissionStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static SubmissionStatus safeValueOf(String rawValue) {
    for (SubmissionStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return SubmissionStatus.$UNKNOWN;
  }
}
