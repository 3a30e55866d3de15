/*
 * Marks String transformers that format text for output.
 */
package app.json;

import transformer.Transformer;

public interface Formatter extends Transformer<String> {
}
