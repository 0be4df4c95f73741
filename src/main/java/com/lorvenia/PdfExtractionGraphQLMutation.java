/*
 * Describes one GraphQL mutation for the Apollo client: it sends a list of strings plus five
 * boolean switches to the pdfExtraction field and reads back an object holding a type name and a
 * job ID. A caller creates the operation through the constructor or the Builder, which store the
 * inputs in a Variables object with final fields. Apollo then takes the query text, operation ID
 * and variable marshaller from the operation to form the request. The response goes through parse
 * into Data.Mapper, which hands the nested object to PdfExtraction.Mapper, giving Data and
 * PdfExtraction values that cache their toString text and hash codes.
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
 * Data serves as both the raw and the wrapped result type, so wrapData passes it through
 * unchanged.
 */
public final class PdfExtractionGraphQLMutation implements com.apollographql.apollo.api.Mutation<PdfExtractionGraphQLMutation.Data, PdfExtractionGraphQLMutation.Data, PdfExtractionGraphQLMutation.Variables> {
  /**
   * Fixed identifier for this operation's document, returned as is by operationId().
   */
  public static final String OPERATION_ID = "93b85705136578f071f00becd486d88fd78c02802c7396b9af3c44c30b76d2ad";

  /**
   * Minified once when the class loads. It declares six variables, all required by the trailing
   * "!", with data as a required list whose items may be null, and it selects only __typename and
   * jobId from the result.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation PdfExtractionGraphQL($data: [String]!, $singleColumn: Boolean!, $text: Boolean!, $rawText: Boolean!, $tables: Boolean!, $metadata: Boolean!) {\n"
        + "  pdfExtraction(data: $data, singleColumn: $singleColumn, text: $text, rawText: $rawText, tables: $tables, metadata: $metadata) {\n"
        + "    __typename\n"
        + "    jobId\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PdfExtractionGraphQL";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables(), so every request made
   * from this instance sends the same inputs.
   */
  private final PdfExtractionGraphQLMutation.Variables variables;

  /**
   * Rejects a null data list up front; the five flags are primitives and have no null state.
   */
  public PdfExtractionGraphQLMutation(@NotNull List<String> data, boolean singleColumn, boolean text, boolean rawText, boolean tables, boolean metadata) {
    Utils.checkNotNull(data, "data == null");
    variables = new PdfExtractionGraphQLMutation.Variables(data, singleColumn, text, rawText, tables, metadata);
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
  public PdfExtractionGraphQLMutation.Data wrapData(PdfExtractionGraphQLMutation.Data data) {
    return data;
  }

  @Override
  public PdfExtractionGraphQLMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PdfExtractionGraphQLMutation.Data> responseFieldMapper() {
    // Each call creates a fresh mapper; its only state is a nested PdfExtraction.Mapper.
    return new PdfExtractionGraphQLMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  public Response<PdfExtractionGraphQLMutation.Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parses the response body with this operation's mapper, using the supplied adapters for any
    // custom scalar types.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  public Response<PdfExtractionGraphQLMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Falls back to the default adapters, which are enough here because the selection holds only
    // String fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Collects the same inputs as the constructor. Any flag left unset stays false, while data has
   * no default, so build() fails if data was never set.
   */
  public static final class Builder {
    @NotNull private List<String> data;

    private boolean singleColumn;

    private boolean text;

    private boolean rawText;

    private boolean tables;

    private boolean metadata;

    Builder() {
    }

    public Builder data(@NotNull List<String> data) {
      this.data = data;
      return this;
    }

    public Builder singleColumn(boolean singleColumn) {
      this.singleColumn = singleColumn;
      return this;
    }

    public Builder text(boolean text) {
      this.text = text;
      return this;
    }

    public Builder rawText(boolean rawText) {
      this.rawText = rawText;
      return this;
    }

    public Builder tables(boolean tables) {
      this.tables = tables;
      return this;
    }

    public Builder metadata(boolean metadata) {
      this.metadata = metadata;
      return this;
    }

    public PdfExtractionGraphQLMutation build() {
      Utils.checkNotNull(data, "data == null");
      return new PdfExtractionGraphQLMutation(data, singleColumn, text, rawText, tables, metadata);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull private final List<String> data;

    private final boolean singleColumn;

    private final boolean text;

    private final boolean rawText;

    private final boolean tables;

    private final boolean metadata;

    /**
     * Transient and insertion-ordered, so valueMap() lists the variables in the order the query
     * declares them: data, singleColumn, text, rawText, tables, metadata. The flags are boxed to
     * Boolean when stored.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull List<String> data, boolean singleColumn, boolean text, boolean rawText, boolean tables, boolean metadata) {
      this.data = data;
      this.singleColumn = singleColumn;
      this.text = text;
      this.rawText = rawText;
      this.tables = tables;
      this.metadata = metadata;
      this.valueMap.put("data", data);
      this.valueMap.put("singleColumn", singleColumn);
      this.valueMap.put("text", text);
      this.valueMap.put("rawText", rawText);
      this.valueMap.put("tables", tables);
      this.valueMap.put("metadata", metadata);
    }

    @NotNull
    public List<String> data() {
      return data;
    }

    public boolean singleColumn() {
      return singleColumn;
    }

    public boolean text() {
      return text;
    }

    public boolean rawText() {
      return rawText;
    }

    public boolean tables() {
      return tables;
    }

    public boolean metadata() {
      return metadata;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. The data entry inside it is the same list object the caller
      // passed to the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The list is walked at marshal time, not at construction, so the request carries
          // whatever elements data holds when it is serialized. An empty list yields no items.
          writer.writeList("data", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : data) {
                listItemWriter.writeString($item);
              }
            }
          });
          // The five flags follow as plain booleans, in the same order as valueMap.
          writer.writeBoolean("singleColumn", singleColumn);
          writer.writeBoolean("text", text);
          writer.writeBoolean("rawText", rawText);
          writer.writeBoolean("tables", tables);
          writer.writeBoolean("metadata", metadata);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single response field for pdfExtraction. Each argument entry is a Variable reference naming
     * the operation variable to substitute, and the true flag marks the field optional, matching
     * the nullable pdfExtraction member.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("pdfExtraction", "pdfExtraction", new UnmodifiableMapBuilder<String, Object>(6)
        .put("data", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "data")
          .build())
        .put("singleColumn", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "singleColumn")
          .build())
        .put("text", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "text")
          .build())
        .put("rawText", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "rawText")
          .build())
        .put("tables", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tables")
          .build())
        .put("metadata", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "metadata")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final PdfExtraction pdfExtraction;

    /**
     * Cached toString text. The fields below cache the hash, with a separate boolean flag so that
     * a computed hash of 0 still counts as computed.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable PdfExtraction pdfExtraction) {
      this.pdfExtraction = pdfExtraction;
    }

    /**
     * Extract pdf information including text, raw text, tables and document information(metadata).&lt;br&gt;
     */
    @Nullable
    public PdfExtraction pdfExtraction() {
      return this.pdfExtraction;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null pdfExtraction writes null instead of calling its marshaller.
          writer.writeObject($responseFields[0], pdfExtraction != null ? pdfExtraction.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string; because pdfExtraction is final they build equal
      // text, so either stored result is correct.
      if ($toString == null) {
        $toString = "Data{"
          + "pdfExtraction=" + pdfExtraction
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PdfExtractionGraphQLMutation.Data) {
        PdfExtractionGraphQLMutation.Data that = (PdfExtractionGraphQLMutation.Data) o;
        return ((this.pdfExtraction == null) ? (that.pdfExtraction == null) : this.pdfExtraction.equals(that.pdfExtraction));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null pdfExtraction, h = 1 * 1000003 = 1000003, and XOR with 0 keeps
      // 1000003. The hash is stored before the flag is set, so a thread that reads the flag as
      // true also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (pdfExtraction == null) ? 0 : pdfExtraction.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PdfExtractionGraphQLMutation.Data> {
      /**
       * Reused across map calls on this mapper. It holds no state, so reuse does not mix one
       * response with another.
       */
      final PdfExtraction.Mapper pdfExtractionFieldMapper = new PdfExtraction.Mapper();

      @Override
      public PdfExtractionGraphQLMutation.Data map(ResponseReader reader) {
        // readObject runs the inner reader on the nested object. The field is optional, so
        // pdfExtraction may be null, and Data accepts that.
        final PdfExtraction pdfExtraction = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PdfExtraction>() {
          @Override
          public PdfExtraction read(ResponseReader reader) {
            return pdfExtractionFieldMapper.map(reader);
          }
        });
        return new PdfExtractionGraphQLMutation.Data(pdfExtraction);
      }
    }
  }

  public static class PdfExtraction {
    /**
     * __typename is marked required (false) and jobId optional (true), matching the annotations on
     * the fields below. The order here is the order that Mapper reads and marshaller writes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("jobId", "jobId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String jobId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PdfExtraction(@NotNull String __typename, @Nullable String jobId) {
      // A response lacking __typename fails here instead of producing an object with a null name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.jobId = jobId;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * @return The job ID of the request.
     */
    @Nullable
    public String jobId() {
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PdfExtraction{"
          + "__typename=" + __typename + ", "
          + "jobId=" + jobId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PdfExtractionGraphQLMutation.PdfExtraction) {
        PdfExtractionGraphQLMutation.PdfExtraction that = (PdfExtractionGraphQLMutation.PdfExtraction) o;
        // __typename cannot be null after the constructor check, so it is compared directly; only
        // jobId needs the null test.
        return this.__typename.equals(that.__typename)
         && ((this.jobId == null) ? (that.jobId == null) : this.jobId.equals(that.jobId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: h = 1000003 ^ typeHash, then h = h * 1000003 (wrapping on int overflow)
        // ^ jobIdHash, where a null jobId contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (jobId == null) ? 0 : jobId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PdfExtractionGraphQLMutation.PdfExtraction> {
      @Override
      public PdfExtractionGraphQLMutation.PdfExtraction map(ResponseReader reader) {
        // Reads by position in $responseFields, so the two entries and these indices must stay
        // aligned.
        final String __typename = reader.readString($responseFields[0]);
        final String jobId = reader.readString($responseFields[1]);
        return new PdfExtractionGraphQLMutation.PdfExtraction(__typename, jobId);
      }
    }
  }
}
