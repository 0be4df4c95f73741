/*
 * Carries one file of a workflow submission as two required strings and writes them under the keys
 * filename and content when Apollo asks the marshaller for the variables. Code outside the package
 * gets instances only through Builder, whose build rejects a missing value. content goes out
 * exactly as given, so encoding it as base64 is up to the caller.
 */
package com.lorvenia.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * One file sent to a workflow: its name and its bytes as base64 text.
 */
public final class FileInput implements InputType {
  private final @NotNull String filename;

  private final @NotNull String content;

  /**
   * Package-private, so code outside com.lorvenia.type cannot skip the null checks in build.
   */
  FileInput(@NotNull String filename, @NotNull String content) {
    this.filename = filename;
    this.content = content;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The fields are final, so every marshal call writes the same two values.
        writer.writeString("filename", filename);
        writer.writeString("content", content);
      }
    };
  }

  public static final class Builder {
    private @NotNull String filename;

    private @NotNull String content;

    Builder() {
    }

    public Builder filename(@NotNull String filename) {
      this.filename = filename;
      return this;
    }

    public Builder content(@NotNull String content) {
      this.content = content;
      return this;
    }

    public FileInput build() {
      // Only null is rejected: content that is not base64, such as "%%%", is built and sent as is.
      Utils.checkNotNull(filename, "filename == null");
      Utils.checkNotNull(content, "content == null");
      return new FileInput(filename, content);
    }
  }
}
