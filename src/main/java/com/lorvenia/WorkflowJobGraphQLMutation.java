/*
 * Builds and decodes a GraphQL mutation, run through the Apollo runtime, that submits a list of
 * files to a workflow chosen by integer ID and returns the IDs of the jobs it created. Callers use
 * the constructor or Builder; the arguments go into Variables, which gives Apollo both a
 * name-to-value map and a marshaller for the request body. The client sends QUERY_DOCUMENT with
 * those variables, and parse passes the response to Apollo's parser, which calls
 * responseFieldMapper to turn it into Data and its nested WorkflowSubmission. Data and
 * WorkflowSubmission are immutable holders that cache their toString and hashCode after the first
 * call.
 */
package com.lorvenia;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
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

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can return its argument
 * unchanged.
 */
public final class WorkflowJobGraphQLMutation implements Mutation<WorkflowJobGraphQLMutation.Data, WorkflowJobGraphQLMutation.Data, WorkflowJobGraphQLMutation.Variables> {
  /**
   * Fixed identifier returned by operationId().
   */
  public static final String OPERATION_ID = "237a4637745497dd286f44840925eb3194fe08381b38b8423e77b5d8f7841703";

  /**
   * Minified once when the class loads; the variable names declared here must match the keys that
   * Variables writes, or the server will not bind them.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation WorkflowJobGraphQL($workflowId: Int!, $files: [FileInput]!, $recordSubmission: Boolean) {\n"
        + "  workflowSubmission(workflowId: $workflowId, files: $files, recordSubmission: $recordSubmission) {\n"
        + "    __typename\n"
        + "    jobIds\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "WorkflowJobGraphQL";
    }
  };

  private final WorkflowJobGraphQLMutation.Variables variables;

  /**
   * files and recordSubmission must be non-null; pass Input.absent() to leave recordSubmission out
   * of the request entirely. workflowId is a primitive, so it needs no check.
   */
  public WorkflowJobGraphQLMutation(int workflowId, @NotNull List<FileInput> files,
      @NotNull Input<Boolean> recordSubmission) {
    Utils.checkNotNull(files, "files == null");
    Utils.checkNotNull(recordSubmission, "recordSubmission == null");
    variables = new WorkflowJobGraphQLMutation.Variables(workflowId, files, recordSubmission);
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
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public WorkflowJobGraphQLMutation.Data wrapData(WorkflowJobGraphQLMutation.Data data) {
    return data;
  }

  @Override
  public WorkflowJobGraphQLMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<WorkflowJobGraphQLMutation.Data> responseFieldMapper() {
    return new WorkflowJobGraphQLMutation.Data.Mapper();
  }

  @NotNull
  @Override
  public Response<WorkflowJobGraphQLMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the body with the mapper from responseFieldMapper and the given adapters,
    // and collects any GraphQL errors into the Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<WorkflowJobGraphQLMutation.Data> parse(@NotNull BufferedSource source)
      throws IOException {
    // Uses the default scalar adapters; the response has no custom scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * workflowId is 0 if never set, recordSubmission stays absent unless set, and files must be set
   * before build or the null check throws.
   */
  public static final class Builder {
    private int workflowId;

    private @NotNull List<FileInput> files;

    private Input<Boolean> recordSubmission = Input.absent();

    Builder() {
    }

    public Builder workflowId(int workflowId) {
      this.workflowId = workflowId;
      return this;
    }

    public Builder files(@NotNull List<FileInput> files) {
      this.files = files;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so a null argument sends
     * an explicit null rather than omitting the field.
     */
    public Builder recordSubmission(@Nullable Boolean recordSubmission) {
      this.recordSubmission = Input.fromNullable(recordSubmission);
      return this;
    }

    public Builder recordSubmissionInput(@NotNull Input<Boolean> recordSubmission) {
      this.recordSubmission = Utils.checkNotNull(recordSubmission, "recordSubmission == null");
      return this;
    }

    public WorkflowJobGraphQLMutation build() {
      Utils.checkNotNull(files, "files == null");
      return new WorkflowJobGraphQLMutation(workflowId, files, recordSubmission);
    }
  }

  /**
   * Holds the operation's arguments and exposes them two ways: valueMap for lookups by name, and
   * marshaller for writing the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final int workflowId;

    private final @NotNull List<FileInput> files;

    private final Input<Boolean> recordSubmission;

    /**
     * LinkedHashMap keeps insertion order, so the variables appear in declaration order. It is
     * transient and is filled only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int workflowId, @NotNull List<FileInput> files,
        Input<Boolean> recordSubmission) {
      this.workflowId = workflowId;
      this.files = files;
      this.recordSubmission = recordSubmission;
      this.valueMap.put("workflowId", workflowId);
      this.valueMap.put("files", files);
      // An absent Input adds no key, so the variable is left undefined on the server instead of
      // being set to null.
      if (recordSubmission.defined) {
        this.valueMap.put("recordSubmission", recordSubmission.value);
      }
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
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // workflowId and files are always written, because the query declares both as required.
          writer.writeInt("workflowId", workflowId);
          writer.writeList("files", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (FileInput $item : files) {
                // Null list entries are written as JSON null; the query type [FileInput]! allows
                // null items.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });

          // Mirrors the valueMap rule: when recordSubmission is absent, no field is written. When
          // it is defined with a null value, an explicit null is written.
          if (recordSubmission.defined) {
            writer.writeBoolean("recordSubmission", recordSubmission.value);
          }
        }
      };
    }
  }

  /**
   * Submits files to a workflow
   */
  public static class Data implements Operation.Data {
    /**
     * A single field descriptor. Its arguments refer to operation variables by name rather than
     * literal values, so they resolve against Variables at runtime. The true flag marks the field
     * as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("workflowSubmission", "workflowSubmission", new UnmodifiableMapBuilder<String, Object>(3)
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
     * Null when the server returns null for workflowSubmission.
     */
    final @Nullable WorkflowSubmission workflowSubmission;

    /**
     * The caches are volatile and unsynchronized. Concurrent first calls may each compute the
     * value, but they all get the same result, because the fields they read are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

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
          // Writes null when there is no submission, so a round trip keeps the null.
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
        return ((this.workflowSubmission == null) ? (that.workflowSubmission == null) : this.workflowSubmission.equals(that.workflowSubmission));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null submission, h = 1 * 1000003 ^ 0 = 1000003. Otherwise the submission's hash is
      // XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (workflowSubmission == null) ? 0 : workflowSubmission.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One child mapper is created per Mapper and reused for every read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final WorkflowSubmission.Mapper workflowSubmissionFieldMapper = new WorkflowSubmission.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader is called only when the field holds an object; a null field produces a
        // null WorkflowSubmission.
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
     * __typename is marked non-nullable (false) and jobIds nullable (true), matching the null
     * handling in the constructor and mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("jobIds", "jobIds", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<String> jobIds;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public WorkflowSubmission(@NotNull String __typename, @Nullable List<String> jobIds) {
      // Throws NullPointerException if the response has no __typename, so malformed data fails
      // here rather than later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.jobIds = jobIds;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<String> jobIds() {
      return this.jobIds;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to String, which matches what Mapper builds through readString.
          writer.writeList($responseFields[1], jobIds, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeString((String) $item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "WorkflowSubmission{"
          + "__typename=" + __typename + ", "
          + "jobIds=" + jobIds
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
        // __typename is compared directly because the constructor guarantees it is non-null;
        // jobIds needs a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.jobIds == null) ? (that.jobIds == null) : this.jobIds.equals(that.jobIds));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is mixed in by multiplying by 1000003 and then XORing in its hash. For
        // example, with jobIds null the result is (1000003 ^ __typename.hashCode()) * 1000003,
        // using int overflow.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (jobIds == null) ? 0 : jobIds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<WorkflowSubmission> {
      @Override
      public WorkflowSubmission map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each element is read as a string, and the list itself is null when the server omits it
        // or returns null.
        final List<String> jobIds = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new WorkflowSubmission(__typename, jobIds);
      }
    }
  }
}
