/*
 * An achievement is a stat whose id is offset by 5242880 and whose name and description keys come
 * from a short key, placed at a column and row in a grid. Constructing one widens the shared
 * AchievementList grid bounds, and registerAchievement adds it to AchievementList.achievements
 * after ordinary stat registration, with setters returning this for chaining.
 */
package unnamed;

public class Achievement extends StatBase {
	public final int column;
	public final int row;
	public final Achievement parent;
	private final String descriptionKey;
	private StringTranslator formatter;
	public final ItemStack stack;
	private boolean special;

	public Achievement(int id, String key, int column, int row,
			Item item, Achievement parent) {
		this(id, key, column, row, new ItemStack(item), parent);
	}

	public Achievement(int id, String key, int column, int row,
			Block block, Achievement parent) {
		this(id, key, column, row, new ItemStack(block), parent);
	}

	public Achievement(int id, String key, int column, int row,
			ItemStack stack, Achievement parent) {
		// Example: id 3 with key "wood" gives stat id 5242883, name key "achievement.wood" and
		// description key "achievement.wood.desc".
		super(5242880 + id, "achievement." + key);
		this.stack = stack;
		this.descriptionKey = "achievement." + key + ".desc";
		this.column = column;
		this.row = row;
		// Grows the static grid bounds to include this cell, so they cover every achievement
		// constructed, whether registered or not.
		if(column < AchievementList.minColumn) {
			AchievementList.minColumn = column;
		}

		if(row < AchievementList.minRow) {
			AchievementList.minRow = row;
		}

		if(column > AchievementList.maxColumn) {
			AchievementList.maxColumn = column;
		}

		if(row > AchievementList.maxRow) {
			AchievementList.maxRow = row;
		}

		this.parent = parent;
	}

	public Achievement setRare() {
		super.rare = true;
		return this;
	}

	public Achievement setSpecial() {
		this.special = true;
		return this;
	}

	public Achievement registerAchievement() {
		// Calls the superclass registration directly, because registerStat here is redirected to
		// this method and would otherwise recurse.
		super.registerStat();
		AchievementList.achievements.add(this);
		return this;
	}

	@Override
	public boolean isAchievement() {
		return true;
	}

	public String getDescription() {
		// The description key is translated first, and a formatter, when set, then rewrites the
		// translated text.
		return this.formatter != null ? this.formatter
				.translate(Translator.translate(this.descriptionKey))
				: Translator.translate(this.descriptionKey);
	}

	public Achievement setFormatter(StringTranslator formatter) {
		this.formatter = formatter;
		return this;
	}

	public boolean isSpecial() {
		return this.special;
	}

	@Override
	public StatBase registerStat() {
		return registerAchievement();
	}

	@Override 
	public StatBase markRare() {
		return setRare();
	}
}
