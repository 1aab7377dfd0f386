/*
 * TaskExecutor is only another name for ExecutorService and adds no behaviour.
 */
package executors

typealias TaskExecutor = java.util.concurrent.ExecutorService
