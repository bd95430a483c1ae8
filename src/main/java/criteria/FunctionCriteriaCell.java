package criteria;

import core.LocaleGroup;

import database.Database;

/**
 * A criterion of a database function's record selection. FilterExtractor loads it by the
 * function rules (unmatched headers, formulas only under Lotus evaluation); it matches as any
 * criterion does.
 */
class FunctionCriteriaCell
  extends  CriteriaCell
{
  FunctionCriteriaCell( Database database, LocaleGroup localeGroup )
  {
    super(database, localeGroup);
  }
}
