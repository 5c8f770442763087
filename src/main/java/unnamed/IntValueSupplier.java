package unnamed;

final class IntValueSupplier implements JsonValueSupplier {

    /**
     * Supplies the shared number-value constant.
     */
    public JsonElement get() {
        return JsonMatchers.numberValue();
    }
}
