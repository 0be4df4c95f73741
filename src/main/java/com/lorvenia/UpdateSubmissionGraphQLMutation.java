/*
 * Describes a GraphQL mutation that sends a submission id and an optional retrieved flag to the
 * updateSubmission field, then reads back that submission's fields. Callers build it through
 * Builder or the constructor. Either way the inputs become a Variables object, which serialises
 * them both as a map and through an InputFieldMarshaller. parse hands the response to Data.Mapper,
 * which delegates the nested object to UpdateSubmission.Mapper. The mappers and marshallers of
 * each nested type share one static $responseFields array by index, so reading and writing follow
 * the same field order.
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
import com.lorvenia.type.SubmissionStatus;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateSubmissionGraphQLMutation implements com.apollographql.apollo.api.Mutation<UpdateSubmissionGraphQLMutation.Data, UpdateSubmissionGraphQLMutation.Data, UpdateSubmissionGraphQLMutation.Variables> {
  /**
   * Constant returned by operationId(); it does not depend on the variables of any instance.
   */
  public static final String OPERATION_ID = "daec41b509ae9fad354aae1ea8130ce78e3bf4c24714eda68c45389dbd2e74ce";

  /**
   * Minified once at class load. It declares submissionId as a required Int and retrieved as an
   * optional Boolean, and it selects the same nine fields, in the same order, that
   * UpdateSubmission.$responseFields lists.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateSubmissionGraphQL($submissionId: Int!, $retrieved: Boolean) {\n"
        + "  updateSubmission(submissionId: $submissionId, retrieved: $retrieved) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    datasetId\n"
        + "    workflowId\n"
        + "    status\n"
        + "    inputFile\n"
        + "    inputFilename\n"
        + "    resultFile\n"
        + "    retrieved\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, returned by name() for every mutation of this type.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateSubmissionGraphQL";
    }
  };

  /**
   * Set once in the constructor and never replaced, so an instance always carries the inputs it
   * was built with.
   */
  private final UpdateSubmissionGraphQLMutation.Variables variables;

  /**
   * submissionId is a primitive and cannot be null, but retrieved must be a non-null Input; pass
   * Input.absent() to leave the variable out entirely.
   */
  public UpdateSubmissionGraphQLMutation(int submissionId, @NotNull Input<Boolean> retrieved) {
    Utils.checkNotNull(retrieved, "retrieved == null");
    variables = new UpdateSubmissionGraphQLMutation.Variables(submissionId, retrieved);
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
  public UpdateSubmissionGraphQLMutation.Data wrapData(UpdateSubmissionGraphQLMutation.Data data) {
    return data;
  }

  @Override
  public UpdateSubmissionGraphQLMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateSubmissionGraphQLMutation.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; it holds its own nested UpdateSubmission.Mapper.
    return new UpdateSubmissionGraphQLMutation.Data.Mapper();
  }

  /**
   * A new Builder starts with submissionId 0 and retrieved absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public Response<UpdateSubmissionGraphQLMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON response from source and maps its data through responseFieldMapper(), using
    // scalarTypeAdapters for any custom scalar types.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<UpdateSubmissionGraphQLMutation.Data> parse(@NotNull BufferedSource source)
      throws IOException {
    // The selection contains only built-in scalars plus an enum read as a string, so the default
    // adapters are enough here.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    /**
     * Stays 0 if submissionId(...) is never called, and build() does not check whether it was set.
     */
    private int submissionId;

    /**
     * An absent input is omitted from both valueMap() and the marshalled variables, so the request
     * sends no retrieved key at all.
     */
    private Input<Boolean> retrieved = Input.absent();

    Builder() {
    }

    public Builder submissionId(int submissionId) {
      this.submissionId = submissionId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. So retrieved(null) sends
     * an explicit null, unlike the absent default.
     */
    public Builder retrieved(@Nullable Boolean retrieved) {
      this.retrieved = Input.fromNullable(retrieved);
      return this;
    }

    /**
     * Rejects a null Input object itself; an Input wrapping null is still accepted.
     */
    public Builder retrievedInput(@NotNull Input<Boolean> retrieved) {
      this.retrieved = Utils.checkNotNull(retrieved, "retrieved == null");
      return this;
    }

    public UpdateSubmissionGraphQLMutation build() {
      return new UpdateSubmissionGraphQLMutation(submissionId, retrieved);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int submissionId;

    private final Input<Boolean> retrieved;

    /**
     * LinkedHashMap keeps insertion order, with submissionId first and then retrieved. Being
     * transient, it is skipped by Java serialisation.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int submissionId, Input<Boolean> retrieved) {
      this.submissionId = submissionId;
      this.retrieved = retrieved;
      this.valueMap.put("submissionId", submissionId);
      // Only a defined input adds a key. Absent leaves the key out, while a defined null stores
      // "retrieved" mapped to null.
      if (retrieved.defined) {
        this.valueMap.put("retrieved", retrieved.value);
      }
    }

    public int submissionId() {
      return submissionId;
    }

    public Input<Boolean> retrieved() {
      return retrieved;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the backing map; it is not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same keys, in the same order and under the same defined check, as the map
          // built in the constructor, so the two representations agree.
          writer.writeInt("submissionId", submissionId);
          if (retrieved.defined) {
            writer.writeBoolean("retrieved", retrieved.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry, updateSubmission, marked optional (true). Its arguments refer to the submissionId
     * and retrieved variables by name, and both the marshaller and the Mapper read it at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateSubmission", "updateSubmission", new UnmodifiableMapBuilder<String, Object>(2)
        .put("submissionId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "submissionId")
        .build())
        .put("retrieved", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "retrieved")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final UpdateSubmission updateSubmission;

    /**
     * Lazily cached toString and hashCode values. Being volatile, racing threads may each compute
     * a value, but every one computes the same result from final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateSubmission updateSubmission) {
      this.updateSubmission = updateSubmission;
    }

    @Nullable
    public UpdateSubmission updateSubmission() {
      return this.updateSubmission;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null submission is written as a null object rather than being skipped.
          writer.writeObject($responseFields[0], updateSubmission != null ? updateSubmission.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on first call and reused afterwards; this is valid because updateSubmission is
        // final.
        $toString = "Data{"
          + "updateSubmission=" + updateSubmission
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
        return ((this.updateSubmission == null) ? (that.updateSubmission == null) : this.updateSubmission.equals(that.updateSubmission));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used because 0 can be a real hash value and cannot mark "not yet
      // computed".
      if (!$hashCodeMemoized) {
        int h = 1;
        // The hash starts at 1, is multiplied by 1000003 and then XOR'd with the field hash. For
        // example, a null updateSubmission gives 1 × 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (updateSubmission == null) ? 0 : updateSubmission.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateSubmissionGraphQLMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      final UpdateSubmission.Mapper updateSubmissionFieldMapper = new UpdateSubmission.Mapper();

      @Override
      public UpdateSubmissionGraphQLMutation.Data map(ResponseReader reader) {
        // The nested object is read through the delegating ObjectReader, and a null result yields
        // a Data whose updateSubmission is null.
        final UpdateSubmission updateSubmission = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateSubmission>() {
          @Override
          public UpdateSubmission read(ResponseReader reader) {
            return updateSubmissionFieldMapper.map(reader);
          }
        });
        return new UpdateSubmissionGraphQLMutation.Data(updateSubmission);
      }
    }
  }

  public static class UpdateSubmission {
    /**
     * Order matters: the marshaller and the Mapper both access these entries by index 0 to 8. Only
     * __typename is marked non-optional (false), and status is declared as a string because the
     * enum travels as its raw value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("datasetId", "datasetId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("workflowId", "workflowId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inputFile", "inputFile", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inputFilename", "inputFilename", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("resultFile", "resultFile", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("retrieved", "retrieved", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only field that must be present; the constructor rejects null.
     */
    @NotNull
    final String __typename;

    @Nullable
    final Integer id;

    @Nullable
    final Integer datasetId;

    @Nullable
    final Integer workflowId;

    /**
     * Held as the SubmissionStatus enum and converted to and from its raw string by the marshaller
     * and the Mapper.
     */
    @Nullable
    final SubmissionStatus status;

    @Nullable
    final String inputFile;

    @Nullable
    final String inputFilename;

    @Nullable
    final String resultFile;

    @Nullable
    final Boolean retrieved;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateSubmission(@NotNull String __typename, @Nullable Integer id,
        @Nullable Integer datasetId, @Nullable Integer workflowId, @Nullable SubmissionStatus status,
        @Nullable String inputFile, @Nullable String inputFilename, @Nullable String resultFile,
        @Nullable Boolean retrieved) {
      // Utils.checkNotNull throws a NullPointerException with the given message, so an object with
      // a null __typename cannot be built.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.datasetId = datasetId;
      this.workflowId = workflowId;
      this.status = status;
      this.inputFile = inputFile;
      this.inputFilename = inputFilename;
      this.resultFile = resultFile;
      this.retrieved = retrieved;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer id() {
      return this.id;
    }

    @Nullable
    public Integer datasetId() {
      return this.datasetId;
    }

    @Nullable
    public Integer workflowId() {
      return this.workflowId;
    }

    @Nullable
    public SubmissionStatus status() {
      return this.status;
    }

    @Nullable
    public String inputFile() {
      return this.inputFile;
    }

    @Nullable
    public String inputFilename() {
      return this.inputFilename;
    }

    @Nullable
    public String resultFile() {
      return this.resultFile;
    }

    @Nullable
    public Boolean retrieved() {
      return this.retrieved;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeInt($responseFields[2], datasetId);
          writer.writeInt($responseFields[3], workflowId);
          // Writes the enum's raw string, the same form the Mapper turns back into an enum with
          // safeValueOf.
          writer.writeString($responseFields[4], status != null ? status.rawValue() : null);
          writer.writeString($responseFields[5], inputFile);
          writer.writeString($responseFields[6], inputFilename);
          writer.writeString($responseFields[7], resultFile);
          writer.writeBoolean($responseFields[8], retrieved);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Lists all nine fields, and the cached string stays valid because every field is final.
        $toString = "UpdateSubmission{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "datasetId=" + datasetId + ", "
          + "workflowId=" + workflowId + ", "
          + "status=" + status + ", "
          + "inputFile=" + inputFile + ", "
          + "inputFilename=" + inputFilename + ", "
          + "resultFile=" + resultFile + ", "
          + "retrieved=" + retrieved
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateSubmission) {
        UpdateSubmission that = (UpdateSubmission) o;
        // __typename is compared directly since it is never null, while every other field is
        // compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.datasetId == null) ? (that.datasetId == null) : this.datasetId.equals(that.datasetId))
         && ((this.workflowId == null) ? (that.workflowId == null) : this.workflowId.equals(that.workflowId))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.inputFile == null) ? (that.inputFile == null) : this.inputFile.equals(that.inputFile))
         && ((this.inputFilename == null) ? (that.inputFilename == null) : this.inputFilename.equals(that.inputFilename))
         && ((this.resultFile == null) ? (that.resultFile == null) : this.resultFile.equals(that.resultFile))
         && ((this.retrieved == null) ? (that.retrieved == null) : this.retrieved.equals(that.retrieved));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme, applied to nine terms in field order. Reordering the
        // steps changes the resulting hash values.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (datasetId == null) ? 0 : datasetId.hashCode();
        h *= 1000003;
        h ^= (workflowId == null) ? 0 : workflowId.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (inputFile == null) ? 0 : inputFile.hashCode();
        h *= 1000003;
        h ^= (inputFilename == null) ? 0 : inputFilename.hashCode();
        h *= 1000003;
        h ^= (resultFile == null) ? 0 : resultFile.hashCode();
        h *= 1000003;
        h ^= (retrieved == null) ? 0 : retrieved.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateSubmission> {
      @Override
      public UpdateSubmission map(ResponseReader reader) {
        // Each read uses the index matching its field. If the response carries a null __typename,
        // the constructor call at the end throws.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final Integer datasetId = reader.readInt($responseFields[2]);
        final Integer workflowId = reader.readInt($responseFields[3]);
        final SubmissionStatus status;
        final String statusStr = reader.readString($responseFields[4]);
        // A null status string stays null and is never passed to safeValueOf.
        if (statusStr != null) {
          status = SubmissionStatus.safeValueOf(statusStr);
        } else {
          status = null;
        }
        final String inputFile = reader.readString($responseFields[5]);
        final String inputFilename = reader.readString($responseFields[6]);
        final String resultFile = reader.readString($responseFields[7]);
        final Boolean retrieved = reader.readBoolean($responseFields[8]);
        // The arguments must follow the constructor's parameter order, which matches the
        // $responseFields order.
        return new UpdateSubmission(__typename, id, datasetId, workflowId, status, inputFile, inputFilename, resultFile, retrieved);
      }
    }
  }
}
