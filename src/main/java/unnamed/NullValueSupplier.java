package unnamed;

final class NullValueSupplier implements JsonValueSupplier {

    /**
     * Supplies the shared null-value constant.
     */
    public JsonElement get() {
        return JsonMatchers.nullValue();
    }
}
