package criteria;

/**
 * A book's external references together with the calculation they share: while m_bRunning,
 * m_engine is the engine evaluating, which nested evaluations reuse.
 */
public class RelatedBooks
  extends  SupBookSet
{
  boolean    m_bRunning;
  Evaluator  m_engine;
}
