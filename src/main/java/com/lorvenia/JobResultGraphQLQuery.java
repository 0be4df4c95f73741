/*
 * Describes a GraphQL query that fetches a job's status and result by string id and maps the
 * response into immutable Java objects. The constructor and Builder null-check the id, which is
 * then stored in Variables and sent as the id input. parse hands the response to the Apollo
 * parser, which builds Data through Data.Mapper and then Job through Job.Mapper. The result field
 * is a custom scalar, so the ScalarTypeAdapters given to parse decide its Java value. Data and Job
 * can be marshalled back out, and both cache their string form and hash code.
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
import com.lorvenia.type.CustomType;
import com.lorvenia.type.JobStatus;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JobResultGraphQLQuery implements com.apollographql.apollo.api.Query<JobResultGraphQLQuery.Data, JobResultGraphQLQuery.Data, JobResultGraphQLQuery.Variables> {
  /**
   * Returned unchanged by operationId() and kept as an opaque constant.
   */
  public static final String OPERATION_ID = "33aad9ef8a5c781f1a4e4cc038bac8c03c5a1fd1757167b4c6be545259d34e6c";

  /**
   * The variable $id and its String! type must match the "id" key written by Variables and the
   * variableName in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query JobResultGraphQL($id: String!) {\n"
        + "  job(id: $id) {\n"
        + "    __typename\n"
        + "    status\n"
        + "    result\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "JobResultGraphQL";
    }
  };

  private final JobResultGraphQLQuery.Variables variables;

  /**
   * The id is checked here, before Variables is built. Variables does no check of its own, so this
   * check is what keeps its id non-null.
   */
  public JobResultGraphQLQuery(@NotNull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new JobResultGraphQLQuery.Variables(id);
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
  public JobResultGraphQLQuery.Data wrapData(JobResultGraphQLQuery.Data data) {
    return data;
  }

  @Override
  public JobResultGraphQLQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<JobResultGraphQLQuery.Data> responseFieldMapper() {
    return new JobResultGraphQLQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The adapters passed here are the ones readCustomType uses to decode the JSONSTRING result
   * field.
   */
  @NotNull @Override
  public Response<JobResultGraphQLQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so the class of result() depends on how that default set
   * handles the custom type. Callers who need a particular decoding should pass their own
   * adapters.
   */
  @NotNull @Override
  public Response<JobResultGraphQLQuery.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * id starts as null, so calling build() without id() fails the null check.
   */
  public static final class Builder {
    @NotNull private String id;

    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public JobResultGraphQLQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new JobResultGraphQLQuery(id);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull private final String id;

    /**
     * Filled once in the constructor and exposed only as a read-only view. It is transient, so
     * Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    @NotNull
    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the id as a String under the same key that valueMap uses.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("id", id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The job field's id argument refers to the id variable rather than a literal value. The true
     * flag makes the field optional, so a null job maps to null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("job", "job", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final JobResultGraphQLQuery.Job job;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable JobResultGraphQLQuery.Job job) {
      this.job = job;
    }

    @Nullable
    public JobResultGraphQLQuery.Job job() {
      return this.job;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null job writes a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], job != null ? job.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after first use, which is sound because job is final.
        $toString = "Data{"
          + "job=" + job
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof JobResultGraphQLQuery.Data) {
        JobResultGraphQLQuery.Data that = (JobResultGraphQLQuery.Data) o;
        return ((this.job == null) ? (that.job == null) : this.job.equals(that.job));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, with the value stored before the volatile flag is set. A null job gives 1 *
      // 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (job == null) ? 0 : job.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<JobResultGraphQLQuery.Data> {
      final JobResultGraphQLQuery.Job.Mapper jobFieldMapper = new JobResultGraphQLQuery.Job.Mapper();

      @Override
      public JobResultGraphQLQuery.Data map(ResponseReader reader) {
        // Reads the nested job object through the Job.Mapper held by this mapper.
        final JobResultGraphQLQuery.Job job = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<JobResultGraphQLQuery.Job>() {
          @Override
          public JobResultGraphQLQuery.Job read(ResponseReader reader) {
            return jobFieldMapper.map(reader);
          }
        });
        return new JobResultGraphQLQuery.Data(job);
      }
    }
  }

  public static class Job {
    /**
     * Entry 2 is made by forCustomType, which is what makes the casts to CustomTypeField in the
     * marshaller and Mapper valid. Building it with another factory would make those casts fail at
     * runtime.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("result", "result", null, true, CustomType.JSONSTRING, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final JobStatus status;

    /**
     * Typed as Object because its class comes from the scalar adapter in use during parsing.
     */
    @Nullable final Object result;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Job(@NotNull String __typename, @Nullable JobStatus status, @Nullable Object result) {
      // A response without __typename fails here rather than producing a Job with a null required
      // field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = status;
      this.result = result;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public JobStatus status() {
      return this.status;
    }

    @Nullable
    public Object result() {
      return this.result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Turns the status back into its raw string, and a null status is written as null.
          writer.writeString($responseFields[1], status != null ? status.rawValue() : null);
          // The custom type carried by the field controls how result is written out.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], result);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Job{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "result=" + result
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof JobResultGraphQLQuery.Job) {
        JobResultGraphQLQuery.Job that = (JobResultGraphQLQuery.Job) o;
        // Equality of result rests on equals() of whatever class the adapter produced.
        return this.__typename.equals(that.__typename)
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the three fields is folded in by multiplying by 1000003 and then XORing its hash.
      // A null status or result contributes 0, so it changes h only through the multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<JobResultGraphQLQuery.Job> {
      @Override
      public JobResultGraphQLQuery.Job map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final JobStatus status;
        String statusStr = reader.readString($responseFields[1]);
        // Only a non-null string is passed to safeValueOf, so a missing status stays null.
        if (statusStr != null) {
          status = JobStatus.safeValueOf(statusStr);
        } else {
          status = null;
        }
        // Decoded through the ScalarTypeAdapters given to parse for the JSONSTRING custom type.
        final Object result = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new JobResultGraphQLQuery.Job(__typename, status, result);
      }
    }
  }
}
