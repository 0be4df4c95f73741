/*
 * Defines a GraphQL mutation that sends a model id and a list of strings to the server's
 * modelPredict field and reads back a type name and an optional jobId. Arguments reach a Variables
 * object, either through the constructor or through Builder, and its marshaller writes them as the
 * request's inputs. A response is turned into Data by parse: it gives
 * SimpleOperationResponseParser this operation, whose responseFieldMapper supplies Data.Mapper,
 * and that mapper delegates the nested object to ModelPredict.Mapper. Data and ModelPredict hold
 * final fields and build their toString and hashCode results lazily on first call.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A GraphQL mutation that requests predictions from a model.
 */
public final class PredictModelGraphQLMutation implements com.apollographql.apollo.api.Mutation<PredictModelGraphQLMutation.Data, PredictModelGraphQLMutation.Data, PredictModelGraphQLMutation.Variables> {
  public static final String OPERATION_ID = "073cfcecd66be70af6addf16cc8b74efc0aefa2d75da74ea58acbab0d0ef16b1";

  /**
   * Minified once, when the class loads. The selection asks for __typename and jobId, which are
   * exactly the two entries in ModelPredict.$responseFields, so changing this text means changing
   * those fields and ModelPredict.Mapper to match.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation PredictModelGraphQL($modelId: Int!, $data: [String]!) {\n"
        + "  modelPredict(modelId: $modelId, data: $data) {\n"
        + "    __typename\n"
        + "    jobId\n"
        + "  }\n"
        + "}"
  );

  /**
   * The returned name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "PredictModelGraphQL";
    }
  };

  private final PredictModelGraphQLMutation.Variables variables;

  /**
   * Builds a new mutation.
   */
  public PredictModelGraphQLMutation(int modelId, @NotNull List<String> data) {
    // Only the list reference is checked; its elements are stored and later marshalled as they
    // are. modelId is a primitive and cannot be null.
    Utils.checkNotNull(data, "data == null");
		variables = new PredictModelGraphQLMutation.Variables(modelId, data);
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
  public PredictModelGraphQLMutation.Data wrapData(PredictModelGraphQLMutation.Data data) {
    return data;
  }

  @Override
  public PredictModelGraphQLMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PredictModelGraphQLMutation.Data> responseFieldMapper() {
    // A new mapper is built on each call, and each mapper owns its own nested ModelPredict mapper.
    return new PredictModelGraphQLMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  public Response<PredictModelGraphQLMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser gets this operation, so it can use responseFieldMapper and the variables while
    // reading the source.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  public Response<PredictModelGraphQLMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Uses the default scalar adapters, since the selection reads only String fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * modelId defaults to 0 if modelId(int) is never called, while data has no default, so build
   * fails unless data(List) was called with a non-null list.
   */
  public static final class Builder {
    private int modelId;
    private @NotNull List<String> data;

    Builder() {
    }

    public PredictModelGraphQLMutation.Builder modelId(int modelId) {
      this.modelId = modelId;
      return this;
    }

    public PredictModelGraphQLMutation.Builder data(@NotNull List<String> data) {
      this.data = data;
      return this;
    }

    public PredictModelGraphQLMutation build() {
      // Checked here and again in the constructor, so a missing list fails before any mutation
      // object exists.
      Utils.checkNotNull(data, "data == null");
      return new PredictModelGraphQLMutation(modelId, data);
    }
  }

  /**
   * The list is kept by reference, not copied, so later changes to the caller's list change what
   * valueMap and marshaller expose.
   */
  public static final class Variables extends Operation.Variables {
    private final int modelId;
    private final @NotNull List<String> data;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists modelId before data, which is the
     * same order the marshaller writes them in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int modelId, @NotNull List<String> data) {
      this.modelId = modelId;
      this.data = data;
      this.valueMap.put("modelId", modelId);
      this.valueMap.put("data", data);
    }

    public int modelId() {
      return modelId;
    }

    public @NotNull List<String> data() {
      return data;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the live map in a read-only view instead of copying it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes modelId as an Int, then data item by item. For example, data ["a", "b"] produces a
      // list input with two string items in that order.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("modelId", modelId);
          writer.writeList("data", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : data) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single field's argument map binds each argument, modelId and data, to the query variable
     * with the same name. The true flag marks modelPredict as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("modelPredict", "modelPredict", new UnmodifiableMapBuilder<String, Object>(2)
        .put("modelId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "modelId")
        .build())
        .put("data", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "data")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable ModelPredict modelPredict;

    public Data(@Nullable ModelPredict modelPredict) {
      this.modelPredict = modelPredict;
    }

    public @Nullable ModelPredict modelPredict() {
      return this.modelPredict;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When modelPredict is null, a null marshaller is passed, so the writer receives no
          // nested fields for it.
          writer.writeObject($responseFields[0], modelPredict != null ? modelPredict.marshaller() : null);
        }
      };
    }

    /**
     * Volatile, so a string cached by one thread is visible to others. Two threads racing here can
     * both build it, but they build the same text because the fields are final.
     */
    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "modelPredict=" + modelPredict
          + "}";
      }
      return $toString;
    }

    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // If modelPredict is null, the result is 1 × 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (modelPredict == null) ? 0 : modelPredict.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PredictModelGraphQLMutation.Data) {
        PredictModelGraphQLMutation.Data that = (PredictModelGraphQLMutation.Data) o;
        return ((this.modelPredict == null) ? (that.modelPredict == null) : this.modelPredict.equals(that.modelPredict));
      }
      return false;
    }

    public static final class Mapper implements ResponseFieldMapper<PredictModelGraphQLMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final ModelPredict.Mapper modelPredictFieldMapper = new ModelPredict.Mapper();

      @Override
      public PredictModelGraphQLMutation.Data map(ResponseReader reader) {
        // The anonymous reader hands the nested response reader to ModelPredict.Mapper, and
        // whatever readObject returns, including null, becomes Data's field.
        final ModelPredict modelPredict = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ModelPredict>() {
          @Override
          public ModelPredict read(ResponseReader reader) {
            return modelPredictFieldMapper.map(reader);
          }
        });
        return new PredictModelGraphQLMutation.Data(modelPredict);
      }
    }
  }

  public static class ModelPredict {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("jobId", "jobId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String jobId;

    public ModelPredict(@NotNull String __typename, @Nullable String jobId) {
      // Fails at construction if the response lacks a type name, while jobId may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.jobId = jobId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String jobId() {
      return this.jobId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], jobId);
        }
      };
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ModelPredict{"
          + "__typename=" + __typename + ", "
          + "jobId=" + jobId
          + "}";
      }
      return $toString;
    }

    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in with multiply-then-XOR. For a null jobId the result is ((1 ×
        // 1000003) ^ __typename.hashCode()) × 1000003 ^ 0.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (jobId == null) ? 0 : jobId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ModelPredict) {
        ModelPredict that = (ModelPredict) o;
        // Type names are compared directly because the constructor guarantees they are non-null,
        // while jobId needs the null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.jobId == null) ? (that.jobId == null) : this.jobId.equals(that.jobId));
      }
      return false;
    }

    public static final class Mapper implements ResponseFieldMapper<ModelPredict> {
      @Override
      public ModelPredict map(ResponseReader reader) {
        // Fields are read by their index in $responseFields, so the array order and these reads
        // must stay aligned.
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String jobId = reader.readString($responseFields[1]);
        return new ModelPredict(__typename, jobId);
      }
    }
  }
}
