/*
 * Defines a GraphQL query, run through the Apollo runtime, that sends two optional lists of
 * integer ids and turns the reply into immutable objects nested Data → Workflows → Workflow. The
 * Builder collects the two inputs, and the constructor wraps them in Variables, which supply both
 * a value map and a marshaller that writes only the inputs that are defined. parse hands the
 * response to the library parser, which calls responseFieldMapper(); Data.Mapper then calls
 * Workflows.Mapper, which calls Workflow.Mapper, each reading its fields through its own
 * responseFields array. Each model's marshaller writes the same fields back using the same array
 * positions.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListWorkflowsGraphQLQuery implements com.apollographql.apollo.api.Query<ListWorkflowsGraphQLQuery.Data, ListWorkflowsGraphQLQuery.Data, ListWorkflowsGraphQLQuery.Variables> {
  /**
   * Returned unchanged by operationId(); this class never derives it from QUERY_DOCUMENT, so the
   * two values must be changed together.
   */
  public static final String OPERATION_ID = "d04f061f510df64baaed5cabcbc6007788d9c563e274c33db5095b736e192a16";

  /**
   * Minified once, at class load. The selection here (__typename, id, name, reviewEnabled) must
   * match the responseFields arrays of Workflows and Workflow, because the mappers read the
   * response by those field names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ListWorkflowsGraphQL($datasetIds: [Int], $workflowIds: [Int]) {\n"
        + "  workflows(datasetIds: $datasetIds, workflowIds: $workflowIds) {\n"
        + "    __typename\n"
        + "    workflows {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      reviewEnabled\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, returned by name() for every query object; its value is the operation
   * name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    @NotNull
    public String name() {
      return "ListWorkflowsGraphQL";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(), so the inputs cannot change
   * after construction.
   */
  private final Variables variables;

  /**
   * Both wrappers must be non-null. The absent state of a variable is carried inside the Input
   * rather than by a null reference.
   */
  public ListWorkflowsGraphQLQuery(@NotNull Input<List<Integer>> datasetIds,
      @NotNull Input<List<Integer>> workflowIds) {
    Utils.checkNotNull(datasetIds, "datasetIds == null");
    Utils.checkNotNull(workflowIds, "workflowIds == null");
    variables = new Variables(datasetIds, workflowIds);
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
  public ListWorkflowsGraphQLQuery.Data wrapData(ListWorkflowsGraphQLQuery.Data data) {
    return data;
  }

  @Override
  public ListWorkflowsGraphQLQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ListWorkflowsGraphQLQuery.Data> responseFieldMapper() {
    return new ListWorkflowsGraphQLQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the source and builds Data through responseFieldMapper(). This
    // query selects only built-in Int, String and Boolean fields.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    // Uses the default adapters, which are enough because this query selects no custom scalar
    // fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Both inputs start absent. A build() with no setters called gives a query whose value map is
   * empty and whose marshaller writes nothing.
   */
  public static final class Builder {
    private Input<List<Integer>> datasetIds = Input.absent();

    private Input<List<Integer>> workflowIds = Input.absent();

    Builder() {
    }

    /**
     * A null list is accepted and recorded through Input.fromNullable. The value the marshaller
     * then writes is null, in place of a list.
     */
    public Builder datasetIds(@Nullable List<Integer> datasetIds) {
      this.datasetIds = Input.fromNullable(datasetIds);
      return this;
    }

    public Builder workflowIds(@Nullable List<Integer> workflowIds) {
      this.workflowIds = Input.fromNullable(workflowIds);
      return this;
    }

    /**
     * Takes an Input directly, so a caller can pass Input.absent() to undo an earlier setter. A
     * null wrapper is rejected.
     */
    public Builder datasetIdsInput(@NotNull Input<List<Integer>> datasetIds) {
      this.datasetIds = Utils.checkNotNull(datasetIds, "datasetIds == null");
      return this;
    }

    public Builder workflowIdsInput(@NotNull Input<List<Integer>> workflowIds) {
      this.workflowIds = Utils.checkNotNull(workflowIds, "workflowIds == null");
      return this;
    }

    /**
     * Each call creates a new query from the current inputs. The query constructor checks the
     * inputs for null again.
     */
    public ListWorkflowsGraphQLQuery build() {
      return new ListWorkflowsGraphQLQuery(datasetIds, workflowIds);
    }
  }

  /**
   * Holds the two inputs in two forms: a map of plain values, and a marshaller that writes them
   * for the request.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<List<Integer>> datasetIds;

    private final Input<List<Integer>> workflowIds;

    /**
     * Not serialized. The linked map keeps insertion order, so datasetIds always comes before
     * workflowIds when both are present.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<List<Integer>> datasetIds, Input<List<Integer>> workflowIds) {
      this.datasetIds = datasetIds;
      this.workflowIds = workflowIds;
      // Only inputs that are defined get a map entry. Example:
      // builder().workflowIds(List.of(3)).build() gives the map {workflowIds=[3]}, and datasetIds
      // is left out.
      if (datasetIds.defined) {
        this.valueMap.put("datasetIds", datasetIds.value);
      }
      if (workflowIds.defined) {
        this.valueMap.put("workflowIds", workflowIds.value);
      }
    }

    public Input<List<Integer>> datasetIds() {
      return datasetIds;
    }

    public Input<List<Integer>> workflowIds() {
      return workflowIds;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Skips any input that is not defined. A defined input whose value is null is written as
          // a null list. Example: datasetIds [1, 2] leads to writeInt(1) and then writeInt(2).
          if (datasetIds.defined) {
            writer.writeList("datasetIds", datasetIds.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Integer $item : datasetIds.value) {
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
        }
      };
    }
  }

  /**
   * The root of the response. It holds the single nullable workflows object.
   */
  public static class Data implements Operation.Data {
    /**
     * One nullable object field. Its argument map names variables instead of literal values, so
     * the library resolves datasetIds and workflowIds from the query's variables when it
     * identifies the field.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("workflows", "workflows", new UnmodifiableMapBuilder<String, Object>(2)
        .put("datasetIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "datasetIds")
        .build())
        .put("workflowIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "workflowIds")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Workflows workflows;

    /**
     * The three memo fields below are transient and volatile. Because every data field is final,
     * two threads that race here compute the same string or hash, and the worst outcome is
     * repeated work.
     */
    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public Data(@Nullable Workflows workflows) {
      this.workflows = workflows;
    }

    @Nullable
    public Workflows workflows() {
      return this.workflows;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When workflows is null, a null marshaller is passed, so the field is written as null.
          writer.writeObject(responseFields[0], workflows != null ? workflows.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Data{"
          + "workflows=" + workflows
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.workflows == null) ? (that.workflows == null) : this.workflows.equals(that.workflows));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h starts at 1 and becomes 1000003 after the multiply, then is XORed with
      // the child's hash. So Data(null).hashCode() is 1000003.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (workflows == null) ? 0 : workflows.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Workflows.Mapper workflowsFieldMapper = new Workflows.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader builds Workflows from the object's fields. Together with the nullable
        // field definition above, the result can be null.
        final Workflows workflows = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<Workflows>() {
          @Override
          public Workflows read(ResponseReader reader) {
            return workflowsFieldMapper.map(reader);
          }
        });
        return new Data(workflows);
      }
    }
  }

  public static class Workflows {
    /**
     * Array order matters: the marshaller and the mapper both pick fields by index. Here
     * __typename is required (optional flag false), and the workflows list may be null.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("workflows", "workflows", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<Workflow> workflows;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public Workflows(@NotNull String __typename, @Nullable List<Workflow> workflows) {
      // A null __typename fails here with a NullPointerException. A response that lacks it cannot
      // produce a Workflows object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.workflows = workflows;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Workflow> workflows() {
      return this.workflows;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // Every list element is cast to Workflow and written by its own marshaller, in list
          // order.
          writer.writeList(responseFields[1], workflows, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object items$item : items) {
                listItemWriter.writeObject(((Workflow) items$item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Workflows{"
          + "__typename=" + __typename + ", "
          + "workflows=" + workflows
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Workflows) {
        Workflows that = (Workflows) o;
        // __typename is compared without a null check, which is sound because the constructor
        // rejects null for it. A null list equals only another null list.
        return (this.__typename.equals(that.__typename))
         && ((this.workflows == null) ? (that.workflows == null) : this.workflows.equals(that.workflows));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded into the hash with a multiply then an XOR, and a null list adds 0.
        // This keeps the hash consistent with equals.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (workflows == null) ? 0 : workflows.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<Workflows> {
      final Workflow.Mapper workflowFieldMapper = new Workflow.Mapper();

      @Override
      public Workflows map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // Every list element is read as an object through the single workflowFieldMapper held by
        // this mapper, and element order is kept.
        final List<Workflow> workflows = reader.readList(responseFields[1], new ResponseReader.ListReader<Workflow>() {
          @Override
          public Workflow read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Workflow>() {
              @Override
              public Workflow read(ResponseReader reader) {
                return workflowFieldMapper.map(reader);
              }
            });
          }
        });
        return new Workflows(__typename, workflows);
      }
    }
  }

  public static class Workflow {
    /**
     * Only __typename is required (optional flag false). id, name and reviewEnabled may each be
     * null in the response.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("reviewEnabled", "reviewEnabled", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Integer id;

    @Nullable
    final String name;

    @Nullable
    final Boolean reviewEnabled;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public Workflow(@NotNull String __typename, @Nullable Integer id, @Nullable String name,
        @Nullable Boolean reviewEnabled) {
      // Only __typename is checked for null. The other three fields keep null when the server
      // returns no value for them.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.reviewEnabled = reviewEnabled;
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
    public String name() {
      return this.name;
    }

    @Nullable
    public Boolean reviewEnabled() {
      return this.reviewEnabled;
    }

    /**
     * Writes the four fields in array order, passing nulls through for the optional ones.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeInt(responseFields[1], id);
          writer.writeString(responseFields[2], name);
          writer.writeBoolean(responseFields[3], reviewEnabled);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Workflow{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "reviewEnabled=" + reviewEnabled
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Workflow) {
        Workflow that = (Workflow) o;
        // The three optional fields are compared null-safely. Two objects with the same __typename
        // and all-null optionals are equal.
        return (this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.reviewEnabled == null) ? (that.reviewEnabled == null) : this.reviewEnabled.equals(that.reviewEnabled));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as Workflows, over four fields. When id, name and reviewEnabled are all null,
      // each adds only a multiply by 1000003 and an XOR with 0.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (reviewEnabled == null) ? 0 : reviewEnabled.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<Workflow> {
      @Override
      public Workflow map(ResponseReader reader) {
        // Reads fields by array index, and each read must match the field's declared type. Any
        // null for __typename is rejected by the constructor below.
        final String __typename = reader.readString(responseFields[0]);
        final Integer id = reader.readInt(responseFields[1]);
        final String name = reader.readString(responseFields[2]);
        final Boolean reviewEnabled = reader.readBoolean(responseFields[3]);
        return new Workflow(__typename, id, name, reviewEnabled);
      }
    }
  }
}
