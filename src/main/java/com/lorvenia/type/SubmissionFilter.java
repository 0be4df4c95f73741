/*
 * Holds the two optional filters of a submissions query, each wrapped in Input so that "never set"
 * and "set to null" stay distinct until Apollo calls the marshaller to write the variables.
 * Builder starts both fields absent. The plain setters wrap a nullable value, while the ...Input
 * setters take a prepared Input, which is the only way to put a field back to absent.
 */
package com.lorvenia.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Filters for the submissions field. A field left absent is not sent; one set to null is sent as
 * an explicit null.
 */
public final class SubmissionFilter implements InputType {
  private final @NotNull Input<SubmissionStatus> status;

  private final @NotNull Input<Boolean> retrieved;

  SubmissionFilter(@NotNull Input<SubmissionStatus> status, @NotNull Input<Boolean> retrieved) {
    this.status = status;
    this.retrieved = retrieved;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // defined is false only for Input.absent(); Input.fromNullable(null) is defined and holds
        // a null value.
        if (status.defined) {
          // A status is sent by its rawValue, so SubmissionStatus.FAILED goes out as "FAILED"; a
          // defined null is written as a null string.
          writer.writeString("status", status.value != null ? status.value.rawValue() : null);
        }
        if (retrieved.defined) {
          // value may be null here, which writes an explicit null.
          writer.writeBoolean("retrieved", retrieved.value);
        }
      }
    };
  }

  public static final class Builder {
    /**
     * Both fields default to absent, so calling build() with no setter leaves every field out of
     * the JSON.
     */
    private @NotNull Input<SubmissionStatus> status = Input.absent();

    private @NotNull Input<Boolean> retrieved = Input.absent();

    Builder() {
    }

    public Builder status(@Nullable SubmissionStatus status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    public Builder retrieved(@Nullable Boolean retrieved) {
      this.retrieved = Input.fromNullable(retrieved);
      return this;
    }

    /**
     * A null Input is rejected at once; Input.absent() passed here undoes an earlier status(...)
     * call.
     */
    public Builder statusInput(@NotNull Input<SubmissionStatus> status) {
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    public Builder retrievedInput(@NotNull Input<Boolean> retrieved) {
      this.retrieved = Utils.checkNotNull(retrieved, "retrieved == null");
      return this;
    }

    public SubmissionFilter build() {
      // No checks are needed: every field is optional, and the defaults and setters keep both
      // Inputs non-null.
      return new SubmissionFilter(status, retrieved);
    }
  }
}
