/*
 * Describes one GraphQL query that lists submissions, filtered by optional submission ids,
 * workflow ids, a filter object and a limit, and turns the JSON reply into typed objects. A caller
 * fills a Builder, which hands four Input wrappers to the constructor, and the constructor stores
 * them in a Variables object. Variables serves the same values in two ways: as a map, and through
 * a marshaller that writes them for the request. Each reply class (Data, Submissions, Submission)
 * has a Mapper that reads fields in the order of its $responseFields table, and a marshaller that
 * writes them back in that same order.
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
import com.lorvenia.type.SubmissionFilter;
import com.lorvenia.type.SubmissionStatus;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListSubmissionsGraphQLQuery implements com.apollographql.apollo.api.Query<ListSubmissionsGraphQLQuery.Data, ListSubmissionsGraphQLQuery.Data, ListSubmissionsGraphQLQuery.Variables> {
  /**
   * Returned unchanged by operationId(), so any change to QUERY_DOCUMENT must come with a matching
   * new value here, or the two will disagree.
   */
  public static final String OPERATION_ID = "c3311e726456823f9984580dc51be8ac8bc5db608d1ecd86163e6aad98a93645";

  /**
   * Compacted once when the class loads, so every call to queryDocument() returns the same string;
   * the fields selected here must stay in line with the $responseFields tables of the reply
   * classes below.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ListSubmissionsGraphQL($submissionIds: [Int], $workflowIds: [Int], $filters: SubmissionFilter, $limit: Int) {\n"
        + "  submissions(submissionIds: $submissionIds, workflowIds: $workflowIds, filters: $filters, limit: $limit) {\n"
        + "    __typename\n"
        + "    submissions {\n"
        + "      __typename\n"
        + "      id\n"
        + "      datasetId\n"
        + "      workflowId\n"
        + "      status\n"
        + "      inputFile\n"
        + "      inputFilename\n"
        + "      resultFile\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance whose name must match the operation name declared inside
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ListSubmissionsGraphQL";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * object for a given query.
   */
  private final ListSubmissionsGraphQLQuery.Variables variables;

  /**
   * Each argument must be an Input wrapper, never a bare null: use Input.absent() to leave a
   * variable out of the request, or a wrapped null to send an explicit null.
   */
  public ListSubmissionsGraphQLQuery(
    @NotNull Input<List<Integer>> submissionIds,
    @NotNull Input<List<Integer>> workflowIds,
    @NotNull Input<SubmissionFilter> filters,
    @NotNull Input<Integer> limit) {
    Utils.checkNotNull(submissionIds, "submissionIds == null");
    Utils.checkNotNull(workflowIds, "workflowIds == null");
    Utils.checkNotNull(filters, "filters == null");
    Utils.checkNotNull(limit, "limit == null");
    variables = new ListSubmissionsGraphQLQuery.Variables(submissionIds, workflowIds, filters, limit);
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
   * Returns its argument unchanged, because this query declares Data as both its raw and its
   * wrapped result type.
   */
  @Override
  public ListSubmissionsGraphQLQuery.Data wrapData(ListSubmissionsGraphQLQuery.Data data) {
    return data;
  }

  @Override
  public ListSubmissionsGraphQLQuery.Variables variables() {
    return variables;
  }

  /**
   * Builds a new mapper on every call; the mapper holds only nested mappers and no reply data, so
   * sharing or re-creating it makes no difference.
   */
  @Override
  public ResponseFieldMapper<ListSubmissionsGraphQLQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The Builder starts with every variable absent, so build() with no setters called gives a query
   * that sends no variables at all.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Passes this query to the parser, which needs it to map the reply into Data; the adapters
   * control how custom scalar values are read.
   */
  @Override
  public @NotNull Response<ListSubmissionsGraphQLQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that uses the default scalar adapters, for callers that register no
   * custom scalar types.
   */
  @Override
  public @NotNull Response<ListSubmissionsGraphQLQuery.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Builds {@link ListSubmissionsGraphQLQuery} instances.
   */
  public static final class Builder {
    /**
     * Absent by default, so this variable is left out of both the value map and the marshalled
     * request unless a setter is called.
     */
    private @NotNull Input<List<Integer>> submissionIds = Input.absent();

    private @NotNull Input<List<Integer>> workflowIds = Input.absent();

    private @NotNull Input<SubmissionFilter> filters = Input.absent();

    private @NotNull Input<Integer> limit = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null here
     * sends an explicit null rather than leaving the variable out.
     */
    public Builder submissionIds(@Nullable List<Integer> submissionIds) {
      this.submissionIds = Input.fromNullable(submissionIds);
      return this;
    }

    public Builder workflowIds(@Nullable List<Integer> workflowIds) {
      this.workflowIds = Input.fromNullable(workflowIds);
      return this;
    }

    public Builder filters(@Nullable SubmissionFilter filters) {
      this.filters = Input.fromNullable(filters);
      return this;
    }

    public Builder limit(@Nullable Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    /**
     * Sets the {@link Input} for {@code submissionIds}.
     */
    public Builder submissionIdsInput(@NotNull Input<List<Integer>> submissionIds) {
      // Rejects a null wrapper at once, so the error surfaces here instead of later in the
      // constructor; pass Input.absent() to clear a variable that was set earlier.
      this.submissionIds = Utils.checkNotNull(submissionIds, "submissionIds == null");
      return this;
    }

    /**
     * Sets the {@link Input} for {@code workflowIds}.
     */
    public Builder workflowIdsInput(@NotNull Input<List<Integer>> workflowIds) {
      this.workflowIds = Utils.checkNotNull(workflowIds, "workflowIds == null");
      return this;
    }

    /**
     * Sets the {@link Input} for {@code filters}.
     */
    public Builder filtersInput(@NotNull Input<SubmissionFilter> filters) {
      this.filters = Utils.checkNotNull(filters, "filters == null");
      return this;
    }

    /**
     * Sets the {@link Input} for {@code limit}.
     */
    public Builder limitInput(@NotNull Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    /**
     * May be called more than once; each call makes a new query from the current Input values, and
     * later setter calls do not change queries already built.
     */
    public ListSubmissionsGraphQLQuery build() {
      return new ListSubmissionsGraphQLQuery(submissionIds, workflowIds, filters, limit);
    }
  }

  /**
   * Holds the four variables of one query and records which of them are defined, so that absent
   * ones are neither mapped nor written.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<List<Integer>> submissionIds;

    private final @NotNull Input<List<Integer>> workflowIds;

    private final @NotNull Input<SubmissionFilter> filters;

    private final @NotNull Input<Integer> limit;

    /**
     * Filled only in the constructor, in the fixed order submissionIds, workflowIds, filters,
     * limit; a LinkedHashMap keeps that order. For example, if only limit is set to 10, the map is
     * just {limit=10}.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<List<Integer>> submissionIds, @NotNull Input<List<Integer>> workflowIds,
        @NotNull Input<SubmissionFilter> filters, @NotNull Input<Integer> limit) {
      this.submissionIds = submissionIds;
      this.workflowIds = workflowIds;
      this.filters = filters;
      this.limit = limit;
      // Tests whether the value is defined rather than whether it is non-null, so a defined null
      // list still gets a key that maps to null.
      if (submissionIds.defined) {
        this.valueMap.put("submissionIds", submissionIds.value);
      }
      if (workflowIds.defined) {
        this.valueMap.put("workflowIds", workflowIds.value);
      }
      if (filters.defined) {
        this.valueMap.put("filters", filters.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
    }

    public @NotNull Input<List<Integer>> submissionIds() {
      return this.submissionIds;
    }

    public @NotNull Input<List<Integer>> workflowIds() {
      return this.workflowIds;
    }

    public @NotNull Input<SubmissionFilter> filters() {
      return this.filters;
    }

    public @NotNull Input<Integer> limit() {
      return this.limit;
    }

    /**
     * Returns a read-only view of the stored map, so callers cannot add or remove variables after
     * construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same defined variables as valueMap, in the same order; each call returns a new
     * marshaller that reads the final Input fields.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (submissionIds.defined) {
            // A defined null list is written as an explicit null; otherwise a list writer is
            // passed, and it writes each Integer in order when the writer calls it.
            writer.writeList("submissionIds", submissionIds.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Integer $item : submissionIds.value) {
                  listItemWriter.writeInt($item);
                }
              }
            } : null);
          }
          if (workflowIds.defined) {
            writer.writeList("workflowIds", workflowIds.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Integer $item : workflowIds.value) {
                  listItemWriter.writeInt($item);
                }
              }
            } : null);
          }
          if (filters.defined) {
            // The filter object writes its own fields through its own marshaller; a defined null
            // is written as an explicit null object.
            writer.writeObject("filters", filters.value != null ? filters.value.marshaller() : null);
          }
          if (limit.defined) {
            // The value may be null here when limit was defined as null, which asks for an
            // explicit null to be written.
            writer.writeInt("limit", limit.value);
          }
        }
      };
    }
  }

  /**
   * Top of the reply: it holds the single nullable submissions field, which may be null when the
   * server returns no such object.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the submissions field and binds each of its four arguments to the query variable
     * of the same name; the field is nullable, and its arguments must match the query text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("submissions", "submissions", new UnmodifiableMapBuilder<String, Object>(4)
        .put("submissionIds", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "submissionIds")
        .build())
        .put("workflowIds", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "workflowIds")
        .build())
        .put("filters", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "filters")
        .build())
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "limit")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Package-private and final, so Data is immutable once built, which is what lets toString and
     * hashCode cache their results.
     */
    final @Nullable Submissions submissions;

    public Data(@Nullable Submissions submissions) {
      this.submissions = submissions;
    }

    public @Nullable Submissions submissions() {
      return this.submissions;
    }

    /**
     * Writes the one field using the same descriptor the mapper reads, so a Data written out can
     * be read back by Data.Mapper.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], submissions != null ? submissions.marshaller() : null);
        }
      };
    }

    /**
     * Computed on the first call and kept in $toString; a race between threads only builds the
     * same string twice.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "submissions=" + submissions
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both submissions are null or when they are equal by
     * Submissions.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.submissions == null) ? (that.submissions == null) : this.submissions.equals(that.submissions));
      }
      return false;
    }

    /**
     * Memoized after the first call. With submissions null: h = 1, then 1 * 1000003 = 1000003,
     * then XOR 0 leaves 1000003. $hashCode is written before the flag is set, so another thread
     * that sees the flag also reads the finished value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (submissions == null) ? 0 : submissions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Transient caches that are left out of serialization and recomputed when needed; volatile
     * makes a value written by one thread visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Turns the top-level reader into Data; it keeps one Submissions.Mapper and reuses it for
     * every call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Submissions.Mapper submissionsFieldMapper = new Submissions.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is invoked only when the field holds an object; the result is passed
        // to Data as read, null included.
        final Submissions submissions = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Submissions>() {
          @Override
          public Submissions read(ResponseReader reader) {
            return submissionsFieldMapper.map(reader);
          }
        });
        return new Data(submissions);
      }
    }
  }

  /**
   * The submissions wrapper object: its required __typename plus a nullable list of Submission
   * entries.
   */
  public static class Submissions {
    /**
     * Index 0 is the required __typename and index 1 is the nullable list; the mapper and the
     * marshaller both use these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("submissions", "submissions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Submission> submissions;

    public Submissions(@NotNull String __typename, @Nullable List<Submission> submissions) {
      // A null __typename throws here, so a reply missing this required field fails at
      // construction rather than later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.submissions = submissions;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Submission> submissions() {
      return this.submissions;
    }

    /**
     * Writes __typename first and then the list, in the order of $responseFields; each element is
     * written through its own Submission marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], submissions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The list writer receives a raw List, so each element is cast back to Submission;
              // this holds because the stored list is typed List<Submission>.
              for (Object item : items) {
                listItemWriter.writeObject(((Submission) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Submissions{"
          + "__typename=" + __typename + ", "
          + "submissions=" + submissions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Submissions) {
        Submissions that = (Submissions) o;
        return this.__typename.equals(that.__typename)
         && ((this.submissions == null) ? (that.submissions == null) : this.submissions.equals(that.submissions));
      }
      return false;
    }

    /**
     * Folds two fields, __typename first and then submissions. For example, with a typename hash
     * of 5 and a null list: 1 * 1000003 = 1000003, XOR 5 = 1000006, times 1000003 overflows and
     * wraps within int, then XOR 0 leaves that value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (submissions == null) ? 0 : submissions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads __typename and then the list; each element is parsed as an object by the one shared
     * Submission.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Submissions> {
      final Submission.Mapper submissionFieldMapper = new Submission.Mapper();

      @Override
      public Submissions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The list reader is called once per element, and each element is read as a nested object
        // and built by submissionFieldMapper.
        final List<Submission> submissions = reader.readList($responseFields[1], new ResponseReader.ListReader<Submission>() {
          @Override
          public Submission read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Submission>() {
              @Override
              public Submission read(ResponseReader reader) {
                return submissionFieldMapper.map(reader);
              }
            });
          }
        });
        return new Submissions(__typename, submissions);
      }
    }
  }

  /**
   * One submission entry: a required __typename, plus seven nullable fields for ids, status and
   * file references.
   */
  public static class Submission {
    /**
     * The order fixes the index each field has in the mapper and the marshaller: 0 is __typename,
     * 1 to 3 are the integer ids, 4 is status, and 5 to 7 are the file strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("datasetId", "datasetId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("workflowId", "workflowId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inputFile", "inputFile", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inputFilename", "inputFilename", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("resultFile", "resultFile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer id;

    final @Nullable Integer datasetId;

    final @Nullable Integer workflowId;

    /**
     * Stored as the enum type; on the wire it is a plain string, converted when read and when
     * written.
     */
    final @Nullable SubmissionStatus status;

    final @Nullable String inputFile;

    final @Nullable String inputFilename;

    final @Nullable String resultFile;

    public Submission(@NotNull String __typename, @Nullable Integer id, @Nullable Integer datasetId,
        @Nullable Integer workflowId, @Nullable SubmissionStatus status, @Nullable String inputFile,
        @Nullable String inputFilename, @Nullable String resultFile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.datasetId = datasetId;
      this.workflowId = workflowId;
      this.status = status;
      this.inputFile = inputFile;
      this.inputFilename = inputFilename;
      this.resultFile = resultFile;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer id() {
      return this.id;
    }

    public @Nullable Integer datasetId() {
      return this.datasetId;
    }

    public @Nullable Integer workflowId() {
      return this.workflowId;
    }

    public @Nullable SubmissionStatus status() {
      return this.status;
    }

    public @Nullable String inputFile() {
      return this.inputFile;
    }

    public @Nullable String inputFilename() {
      return this.inputFilename;
    }

    public @Nullable String resultFile() {
      return this.resultFile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeInt($responseFields[2], datasetId);
          writer.writeInt($responseFields[3], workflowId);
          // The enum is written as its raw string value, which mirrors the safeValueOf conversion
          // that Mapper applies on read.
          writer.writeString($responseFields[4], status != null ? status.rawValue() : null);
          writer.writeString($responseFields[5], inputFile);
          writer.writeString($responseFields[6], inputFilename);
          writer.writeString($responseFields[7], resultFile);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Submission{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "datasetId=" + datasetId + ", "
          + "workflowId=" + workflowId + ", "
          + "status=" + status + ", "
          + "inputFile=" + inputFile + ", "
          + "inputFilename=" + inputFilename + ", "
          + "resultFile=" + resultFile
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Submission) {
        Submission that = (Submission) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.datasetId == null) ? (that.datasetId == null) : this.datasetId.equals(that.datasetId))
         && ((this.workflowId == null) ? (that.workflowId == null) : this.workflowId.equals(that.workflowId))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.inputFile == null) ? (that.inputFile == null) : this.inputFile.equals(that.inputFile))
         && ((this.inputFilename == null) ? (that.inputFilename == null) : this.inputFilename.equals(that.inputFilename))
         && ((this.resultFile == null) ? (that.resultFile == null) : this.resultFile.equals(that.resultFile));
      }
      return false;
    }

    /**
     * Folds all eight fields in order, multiplying by 1000003 before each XOR and counting a null
     * field as 0, so a change to any single field changes the result in almost all cases.
     */
    @Override
    public int hashCode() {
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads each field by its $responseFields index and passes them to the constructor in the same
     * order; this mapper has no nested objects to delegate to.
     */
    public static final class Mapper implements ResponseFieldMapper<Submission> {
      @Override
      public Submission map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final Integer datasetId = reader.readInt($responseFields[2]);
        final Integer workflowId = reader.readInt($responseFields[3]);
        final String status = reader.readString($responseFields[4]);
        final String inputFile = reader.readString($responseFields[5]);
        final String inputFilename = reader.readString($responseFields[6]);
        final String resultFile = reader.readString($responseFields[7]);
        // The status string is converted with SubmissionStatus.safeValueOf only when it is
        // non-null; a missing status stays null instead of being passed to the conversion.
        return new Submission(__typename, id, datasetId, workflowId, status != null ? SubmissionStatus.safeValueOf(status) : null, inputFile, inputFilename, resultFile);
      }
    }
  }
}
