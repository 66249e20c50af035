package unnamed;

/**
 * Levels of the add-division selection, from the broadest to the narrowest. Changing one level
 * clears every level beneath it.
 */
public enum Category {
	kCountry, kSport, kLeague, kSeason, kDivision, kTeam
}
