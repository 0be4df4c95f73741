/*
 * Defines one GraphQL mutation that submits files to a workflow, and maps the server's reply into
 * typed objects for the Apollo client. Callers fill a Builder, which hands the collected inputs to
 * the constructor; the constructor packs them into an immutable Variables object. Variables
 * exposes the inputs both as a value map and as a marshaller that writes the request variables. To
 * read the reply, parse passes the response source to SimpleOperationResponseParser, which uses
 * responseFieldMapper: Data.Mapper reads the single root object and hands it to
 * WorkflowSubmission.Mapper. Both result classes are immutable and cache their toString and
 * hashCode after the first call.
 */
package com.lorvenia;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.lorvenia.type.FileInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WorkflowSubmissionGraphQLMutation implements com.apollographql.apollo.api.Mutation<WorkflowSubmissionGraphQLMutation.Data, WorkflowSubmissionGraphQLMutation.Data, WorkflowSubmissionGraphQLMutation.Variables> {
  public static final String OPERATION_ID = "ccd3550c96613d497ad55b24af518071cfaa4a082dc4f063988ac58414001f0f";

  /**
   * The document is minified once, when the class loads. The selection set must stay in step with
   * the $responseFields arrays below, because the marshallers and mappers use those arrays by
   * index.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation WorkflowSubmissionGraphQL($duplicationId: String, $workflowId: Int!, $files: [FileInput]!, $recordSubmission: Boolean) {\n"
        + "  workflowSubmission(duplicationId: $duplicationId, workflowId: $workflowId, files: $files, recordSubmission: $recordSubmission) {\n"
        + "    __typename\n"
        + "    submissionIds\n"
        + "    isDuplicateRequest\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "WorkflowSubmissionGraphQL";
    }
  };

  private final WorkflowSubmissionGraphQLMutation.Variables variables;

  /**
   * workflowId is a primitive, so it is always sent. The other inputs are wrappers: an absent
   * Input leaves the variable out of the request, while a present Input holding null sends an
   * explicit null.
   */
  public WorkflowSubmissionGraphQLMutation(@NotNull Input<String> duplicationId,
      int workflowId, @NotNull List<FileInput> files, @NotNull Input<Boolean> recordSubmission) {
    Utils.checkNotNull(duplicationId, "duplicationId == null");
    Utils.checkNotNull(files, "files == null");
    Utils.checkNotNull(recordSubmission, "recordSubmission == null");
    variables = new WorkflowSubmissionGraphQLMutation.Variables(duplicationId, workflowId, files, recordSubmission);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public WorkflowSubmissionGraphQLMutation.Data wrapData(WorkflowSubmissionGraphQLMutation.Data data) {
    return data;
  }

  @Override
  public WorkflowSubmissionGraphQLMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<WorkflowSubmissionGraphQLMutation.Data> responseFieldMapper() {
    // Each call builds a fresh mapper, and with it a fresh nested WorkflowSubmission.Mapper.
    return new WorkflowSubmissionGraphQLMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  public Response<WorkflowSubmissionGraphQLMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response JSON, including any errors, and builds Data through
    // responseFieldMapper(). The adapters handle custom scalar types.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  public Response<WorkflowSubmissionGraphQLMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Uses the default adapters, which is enough here because the operation uses only built-in
    // scalars and FileInput.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable and not thread-safe. If workflowId is never set, it stays 0. files must be set before
   * build(), or build() throws.
   */
  public static final class Builder {
    /**
     * Starts absent, so the variable is left out of the request unless a setter is called.
     */
    private Input<String> duplicationId = Input.absent();

    private int workflowId;

    private @NotNull List<FileInput> files;

    private Input<Boolean> recordSubmission = Input.absent();

    Builder() {
    }

    public Builder duplicationId(@Nullable String duplicationId) {
      // Input.fromNullable marks the input as defined even when the value is null. Passing null
      // therefore sends an explicit null rather than leaving the variable out.
      this.duplicationId = Input.fromNullable(duplicationId);
      return this;
    }

    public Builder workflowId(int workflowId) {
      this.workflowId = workflowId;
      return this;
    }

    public Builder files(@NotNull List<FileInput> files) {
      this.files = files;
      return this;
    }

    public Builder recordSubmission(@Nullable Boolean recordSubmission) {
      this.recordSubmission = Input.fromNullable(recordSubmission);
      return this;
    }

    /**
     * Takes a ready-made Input, so a caller can pass Input.absent() to leave the variable out
     * again after an earlier setter call.
     */
    public Builder duplicationIdInput(@NotNull Input<String> duplicationId) {
      this.duplicationId = Utils.checkNotNull(duplicationId, "duplicationId == null");
      return this;
    }

    public Builder recordSubmissionInput(@NotNull Input<Boolean> recordSubmission) {
      this.recordSubmission = Utils.checkNotNull(recordSubmission, "recordSubmission == null");
      return this;
    }

    public WorkflowSubmissionGraphQLMutation build() {
      // Fails here with a clear message, before the constructor's own checks run.
      Utils.checkNotNull(files, "files == null");
      return new WorkflowSubmissionGraphQLMutation(duplicationId, workflowId, files, recordSubmission);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> duplicationId;

    private final int workflowId;

    private final @NotNull List<FileInput> files;

    private final Input<Boolean> recordSubmission;

    /**
     * Insertion order follows the constructor, so the map lists entries as duplicationId,
     * workflowId, files, recordSubmission, skipping any that are absent. The field is transient,
     * so it is not serialized with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> duplicationId, int workflowId, @NotNull List<FileInput> files,
        Input<Boolean> recordSubmission) {
      this.duplicationId = duplicationId;
      this.workflowId = workflowId;
      this.files = files;
      this.recordSubmission = recordSubmission;
      // Only defined optional inputs enter the map. For example, a Builder given only workflowId 7
      // and a files list yields {workflowId=7, files=[...]}.
      if (duplicationId.defined) {
        this.valueMap.put("duplicationId", duplicationId.value);
      }
      this.valueMap.put("workflowId", workflowId);
      this.valueMap.put("files", files);
      if (recordSubmission.defined) {
        this.valueMap.put("recordSubmission", recordSubmission.value);
      }
    }

    public Input<String> duplicationId() {
      return duplicationId;
    }

    public int workflowId() {
      return workflowId;
    }

    public @NotNull List<FileInput> files() {
      return files;
    }

    public Input<Boolean> recordSubmission() {
      return recordSubmission;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Applies the same defined checks as the constructor, so the written variables match
          // valueMap.
          if (duplicationId.defined) {
            writer.writeString("duplicationId", duplicationId.value);
          }
          writer.writeInt("workflowId", workflowId);
          // files is always written, even when the list is empty. The server's signature marks it
          // as non-null.
          writer.writeList("files", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (FileInput $item : files) {
                // A null element in files is written as a null list item instead of being skipped.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
          if (recordSubmission.defined) {
            writer.writeBoolean("recordSubmission", recordSubmission.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one entry, for the root field. Each argument is recorded as a reference to an
     * operation variable rather than a literal value, so the argument values are resolved from
     * Variables when responses are read or written. The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("workflowSubmission", "workflowSubmission", new UnmodifiableMapBuilder<String, Object>(4)
        .put("duplicationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "duplicationId")
        .build())
        .put("workflowId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "workflowId")
        .build())
        .put("files", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "files")
        .build())
        .put("recordSubmission", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "recordSubmission")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for workflowSubmission, for example alongside errors.
     */
    final @Nullable WorkflowSubmission workflowSubmission;

    /**
     * Cached after the first toString(). The field is volatile, so a race between threads at worst
     * builds the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot by itself mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable WorkflowSubmission workflowSubmission) {
      this.workflowSubmission = workflowSubmission;
    }

    public @Nullable WorkflowSubmission workflowSubmission() {
      return this.workflowSubmission;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when workflowSubmission is null. Otherwise it delegates to the
          // nested marshaller.
          writer.writeObject($responseFields[0], workflowSubmission != null ? workflowSubmission.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "workflowSubmission=" + workflowSubmission
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares only the payload, treating two null payloads as equal.
        return ((this.workflowSubmission == null) ? (that.workflowSubmission == null) : this.workflowSubmission.equals(that.workflowSubmission));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With one field the hash is 1 × 1000003 XOR the child hash. A null payload gives exactly
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (workflowSubmission == null) ? 0 : workflowSubmission.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      final WorkflowSubmission.Mapper workflowSubmissionFieldMapper = new WorkflowSubmission.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the nested reader only when the field holds an object. A JSON null
        // yields null without calling the mapper.
        final WorkflowSubmission workflowSubmission = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<WorkflowSubmission>() {
          @Override
          public WorkflowSubmission read(ResponseReader reader) {
            return workflowSubmissionFieldMapper.map(reader);
          }
        });
        return new Data(workflowSubmission);
      }
    }
  }

  public static class WorkflowSubmission {
    /**
     * The index order 0 to 2 is fixed: both the marshaller and the Mapper look fields up by
     * position. __typename is non-null (false), while the other two are nullable (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("submissionIds", "submissionIds", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDuplicateRequest", "isDuplicateRequest", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Integer> submissionIds;

    final @Nullable Boolean isDuplicateRequest;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public WorkflowSubmission(@NotNull String __typename, @Nullable List<Integer> submissionIds,
        @Nullable Boolean isDuplicateRequest) {
      // Throws if the server omits __typename, so equals and hashCode can use it without null
      // checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.submissionIds = submissionIds;
      this.isDuplicateRequest = isDuplicateRequest;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Integer> submissionIds() {
      return this.submissionIds;
    }

    public @Nullable Boolean isDuplicateRequest() {
      return this.isDuplicateRequest;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each item is written as an int through a cast, so the list must contain only Integer
          // values.
          writer.writeList($responseFields[1], submissionIds, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeInt((Integer) $item);
              }
            }
          });
          writer.writeBoolean($responseFields[2], isDuplicateRequest);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "WorkflowSubmission{"
          + "__typename=" + __typename + ", "
          + "submissionIds=" + submissionIds + ", "
          + "isDuplicateRequest=" + isDuplicateRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WorkflowSubmission) {
        WorkflowSubmission that = (WorkflowSubmission) o;
        // Fields are compared in declared order. Nullable fields are equal when both are null or
        // when equals() holds.
        return this.__typename.equals(that.__typename)
         && ((this.submissionIds == null) ? (that.submissionIds == null) : this.submissionIds.equals(that.submissionIds))
         && ((this.isDuplicateRequest == null) ? (that.isDuplicateRequest == null) : this.isDuplicateRequest.equals(that.isDuplicateRequest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Applies multiply then XOR for each field in order. For example, with typename hash t and
        // both nullable fields null, the result is ((1000003 XOR t) × 1000003) × 1000003, using
        // int overflow arithmetic.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (submissionIds == null) ? 0 : submissionIds.hashCode();
        h *= 1000003;
        h ^= (isDuplicateRequest == null) ? 0 : isDuplicateRequest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<WorkflowSubmission> {
      @Override
      public WorkflowSubmission map(ResponseReader reader) {
        // Reads fields in the same order as the $responseFields array. The reader maps a missing
        // non-null field to an error instead of returning null.
        final String __typename = reader.readString($responseFields[0]);
        final List<Integer> submissionIds = reader.readList($responseFields[1], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is read as an int and boxed into the resulting List<Integer>.
            return listItemReader.readInt();
          }
        });
        final Boolean isDuplicateRequest = reader.readBoolean($responseFields[2]);
        return new WorkflowSubmission(__typename, submissionIds, isDuplicateRequest);
      }
    }
  }
}
