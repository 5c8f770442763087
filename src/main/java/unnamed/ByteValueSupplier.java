package unnamed;

final class ByteValueSupplier implements JsonValueSupplier {

    /**
     * Supplies the shared boolean-value constant.
     */
    public JsonElement get() {

        return JsonMatchers.booleanValue();
    }
}
