/*
 * Runs three requests in a fixed order, each using data from the one before: the first workflow
 * found, its submission answer, then the first submission id in that answer. Every request goes
 * through send, which turns ApolloClient's callback into a blocking wait, so main never runs two
 * calls at once. Both thread pools are shut down in finally, whether a step succeeds or throws.
 */
package com.lorvenia.example;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.lorvenia.GetSubmissionGraphQLQuery;
import com.lorvenia.ListWorkflowsGraphQLQuery;
import com.lorvenia.WorkflowSubmissionGraphQLMutation;
import com.lorvenia.type.FileInput;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import org.jetbrains.annotations.NotNull;

/**
 * Lists the workflows, submits one small file to the first and fetches that submission.
 * Run it against the back end's GraphQL URL, given as the first argument.
 */
public final class SubmitExample {
  /**
   * args[0] is required: an empty array throws ArrayIndexOutOfBoundsException before any client is
   * built.
   */
  public static void main(String[] args) throws Exception {
    OkHttpClient http = new OkHttpClient();
    // Apollo runs its calls and callbacks on this pool; finally shuts it down with OkHttp's own
    // executor so no worker threads keep running after main.
    ExecutorService dispatcher = Executors.newCachedThreadPool();
    ApolloClient apollo = ApolloClient.builder().serverUrl(args[0]).okHttpClient(http)
        .dispatcher(dispatcher).build();
    try {
      ListWorkflowsGraphQLQuery.Data workflows =
          send(apollo.query(ListWorkflowsGraphQLQuery.builder().build())).data();
      // get(0) throws when the server returns no workflows, and a response holding only errors has
      // null data, which fails here as well.
      ListWorkflowsGraphQLQuery.Workflow first = workflows.workflows().workflows().get(0);
      System.out.println("Workflows: " + workflows.workflows().workflows());

      // content is the base64 of the UTF-8 bytes, not the text itself: "Hello" is sent as
      // "SGVsbG8=".
      FileInput file = FileInput.builder().filename("hello.txt")
          .content(Base64.getEncoder().encodeToString("Hello".getBytes(StandardCharsets.UTF_8))).build();
      WorkflowSubmissionGraphQLMutation.Data submitted = send(apollo.mutate(
          WorkflowSubmissionGraphQLMutation.builder().workflowId(first.id()).files(List.of(file)).build())).data();
      System.out.println("Submitted to " + first.name() + ": " + submitted.workflowSubmission());

      // Unboxing the first id to int throws NullPointerException if the answer holds no id list.
      int submissionId = submitted.workflowSubmission().submissionIds().get(0);
      GetSubmissionGraphQLQuery.Data fetched = send(apollo.query(
          GetSubmissionGraphQLQuery.builder().submissionId(submissionId).build())).data();
      System.out.println("Fetched: " + fetched.submission());
    } finally {
      dispatcher.shutdown();
      // OkHttp keeps a separate executor for its own requests, so shutting down the Apollo pool
      // alone would leave it running.
      http.dispatcher().executorService().shutdown();
    }
  }

  /** Sends a call and waits for its response, as ApolloClient 1.x answers through a callback. */
  public static <T> Response<T> send(ApolloCall<T> call) throws Exception {
    // Whichever callback fires completes the future from the dispatcher thread, while get below
    // blocks the calling thread until then.
    CompletableFuture<Response<T>> result = new CompletableFuture<>();
    call.enqueue(new ApolloCall.Callback<T>() {
      @Override
      public void onResponse(@NotNull Response<T> response) {
        // GraphQL errors arrive here inside a normal Response, so callers must check hasErrors;
        // only transport or parse failures reach onFailure.
        result.complete(response);
      }

      @Override
      public void onFailure(@NotNull ApolloException e) {
        // get then throws ExecutionException with this ApolloException as its cause.
        result.completeExceptionally(e);
      }
    });
    // If no callback fires within 30 seconds, get throws TimeoutException; the call itself is not
    // cancelled.
    return result.get(30, TimeUnit.SECONDS);
  }
}
