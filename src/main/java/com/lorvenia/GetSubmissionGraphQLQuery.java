/*
 * Describes a GraphQL query that fetches one submission record by integer id and turns the JSON
 * response into immutable Java objects. A caller creates the query with an id, either directly or
 * through Builder. The id is stored in Variables, which exposes it both as a read-only map and as
 * a marshaller that writes the submissionId input. parse hands the response source to the Apollo
 * parser, which builds Data through Data.Mapper, and Data.Mapper passes the nested object on to
 * Submission.Mapper. Data and Submission can be written back out through their marshallers, and
 * both cache their string form and hash code after first use.
 */
package com.lorvenia;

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

public final class GetSubmissionGraphQLQuery implements com.apollographql.apollo.api.Query<GetSubmissionGraphQLQuery.Data, GetSubmissionGraphQLQuery.Data, GetSubmissionGraphQLQuery.Variables> {
  /**
   * Returned unchanged by operationId() and kept as an opaque constant next to the document text.
   */
  public static final String OPERATION_ID = "92c8756c0b2bc622578cbb6e0f7cace6b7635da0d2c2eca910e88abd6e60c29a";

  /**
   * Minified once, when the class loads. The variable name submissionId and its Int! type must
   * stay in step with the key used by Variables and the variableName in Data.$responseFields. The
   * selected field names must match Submission.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetSubmissionGraphQL($submissionId: Int!) {\n"
        + "  submission(id: $submissionId) {\n"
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
   * One shared instance is returned by name(), and its string equals the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSubmissionGraphQL";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * instance.
   */
  private final GetSubmissionGraphQLQuery.Variables variables;

  public GetSubmissionGraphQLQuery(int submissionId) {
    variables = new GetSubmissionGraphQLQuery.Variables(submissionId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns the argument itself, because this query declares Data both as its data type and as its
   * wrapped type.
   */
  @Override
  public GetSubmissionGraphQLQuery.Data wrapData(GetSubmissionGraphQLQuery.Data data) {
    return data;
  }

  @Override
  public GetSubmissionGraphQLQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call builds a fresh Data.Mapper, which brings its own Submission.Mapper with it.
   */
  @Override
  public ResponseFieldMapper<GetSubmissionGraphQLQuery.Data> responseFieldMapper() {
    return new GetSubmissionGraphQLQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Passes the source and this query to the library parser, which takes its mapper from this query
   * to build Data.
   */
  @NotNull @Override
  public Response<GetSubmissionGraphQLQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT. That is enough here because every selected field is an int,
   * string or boolean and none is a custom scalar.
   */
  @NotNull @Override
  public Response<GetSubmissionGraphQLQuery.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The primitive submissionId starts at 0, so calling build() without submissionId() yields a
   * query for id 0 instead of failing.
   */
  public static final class Builder {
    private int submissionId;

    Builder() {
    }

    public Builder submissionId(int submissionId) {
      this.submissionId = submissionId;
      return this;
    }

    public GetSubmissionGraphQLQuery build() {
      return new GetSubmissionGraphQLQuery(submissionId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int submissionId;

    /**
     * Filled once in the constructor, and transient, so Java serialization skips it. valueMap()
     * wraps it in a read-only view, so callers cannot change the variables that are sent.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int submissionId) {
      this.submissionId = submissionId;
      this.valueMap.put("submissionId", submissionId);
    }

    public int submissionId() {
      return submissionId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same single value as valueMap, as an Int. The key must equal the $submissionId
      // variable in QUERY_DOCUMENT.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("submissionId", submissionId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The submission field's id argument is a variable reference to submissionId, so it is filled
     * from the operation variables rather than written as a literal. The true flag marks the field
     * optional, which lets a null submission map to null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("submission", "submission", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "submissionId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final GetSubmissionGraphQLQuery.Submission submission;

    /**
     * The cache fields are filled lazily and are volatile, so a value written by one thread is
     * seen by others. Two threads may compute the same value at once, which does no harm because
     * every field they read is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetSubmissionGraphQLQuery.Submission submission) {
      this.submission = submission;
    }

    @Nullable
    public GetSubmissionGraphQLQuery.Submission submission() {
      return this.submission;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null submission writes a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], submission != null ? submission.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused afterwards. This is sound because submission is final.
      if ($toString == null) {
        $toString = "Data{"
          + "submission=" + submission
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSubmissionGraphQLQuery.Data) {
        GetSubmissionGraphQLQuery.Data that = (GetSubmissionGraphQLQuery.Data) o;
        return ((this.submission == null) ? (that.submission == null) : this.submission.equals(that.submission));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then reused. $hashCode is written before the volatile flag, so a thread
      // that sees the flag set also sees the stored value. With a null submission the result is 1
      // * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (submission == null) ? 0 : submission.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSubmissionGraphQLQuery.Data> {
      /**
       * One Submission.Mapper is reused for every map() call made on this Data.Mapper.
       */
      final GetSubmissionGraphQLQuery.Submission.Mapper submissionFieldMapper = new GetSubmissionGraphQLQuery.Submission.Mapper();

      @Override
      public GetSubmissionGraphQLQuery.Data map(ResponseReader reader) {
        // The nested submission object is read through Submission.Mapper. Because the field is
        // optional, a null submission in the response becomes a Data holding null.
        final GetSubmissionGraphQLQuery.Submission submission = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetSubmissionGraphQLQuery.Submission>() {
          @Override
          public GetSubmissionGraphQLQuery.Submission read(ResponseReader reader) {
            return submissionFieldMapper.map(reader);
          }
        });
        return new GetSubmissionGraphQLQuery.Data(submission);
      }
    }
  }

  public static class Submission {
    /**
     * Position matters. The marshaller and Mapper both index this array, so index 4 is status and
     * index 8 is retrieved. Reordering the entries without updating both would pair values with
     * the wrong fields. Only __typename carries the false flag, which makes it required.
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

    @NotNull final String __typename;

    @Nullable final Integer id;

    @Nullable final Integer datasetId;

    @Nullable final Integer workflowId;

    /**
     * Held as SubmissionStatus even though the response field is read as a string. Mapper does the
     * conversion, and rawValue() in the marshaller reverses it.
     */
    @Nullable final SubmissionStatus status;

    @Nullable final String inputFile;

    @Nullable final String inputFilename;

    @Nullable final String resultFile;

    @Nullable final Boolean retrieved;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Submission(@NotNull String __typename, @Nullable Integer id, @Nullable Integer datasetId,
        @Nullable Integer workflowId, @Nullable SubmissionStatus status,
        @Nullable String inputFile, @Nullable String inputFilename, @Nullable String resultFile,
        @Nullable Boolean retrieved) {
      // A null __typename fails this check, so the required field is never left null.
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
          // Turns the status back into its raw string, and null passes through as null.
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
      // Cached after first use, which is sound because every field in the string is final.
      if ($toString == null) {
        $toString = "Submission{"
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
      if (o instanceof GetSubmissionGraphQLQuery.Submission) {
        GetSubmissionGraphQLQuery.Submission that = (GetSubmissionGraphQLQuery.Submission) o;
        // __typename is compared directly because the constructor guarantees it is non-null. Each
        // nullable field counts as equal when both sides are null.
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
      // Each step multiplies by 1000003, wrapping on int overflow, and then XORs in the next
      // field's hash. After __typename t, h = 1000003 ^ t.hashCode(). Each later null field adds
      // only another multiply by 1000003, since XOR with 0 changes nothing.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements ResponseFieldMapper<GetSubmissionGraphQLQuery.Submission> {
      @Override
      public GetSubmissionGraphQLQuery.Submission map(ResponseReader reader) {
        // Fields are read in the same order and at the same indexes as $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final Integer datasetId = reader.readInt($responseFields[2]);
        final Integer workflowId = reader.readInt($responseFields[3]);
        final SubmissionStatus status;
        String statusStr = reader.readString($responseFields[4]);
        // Only a non-null string is passed to safeValueOf, so a missing status stays null.
        if (statusStr != null) {
          status = SubmissionStatus.safeValueOf(statusStr);
        } else {
          status = null;
        }
        final String inputFile = reader.readString($responseFields[5]);
        final String inputFilename = reader.readString($responseFields[6]);
        final String resultFile = reader.readString($responseFields[7]);
        final Boolean retrieved = reader.readBoolean($responseFields[8]);
        return new GetSubmissionGraphQLQuery.Submission(__typename, id, datasetId, workflowId, status, inputFile, inputFilename, resultFile, retrieved);
      }
    }
  }
}
