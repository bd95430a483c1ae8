package criteria;

/**
 * Receives the numbers of a function's operand from Evaluator.enumerateOperand: init, then
 * enumerate for each number, then finish with the operand.
 */
abstract class Enumerator
{
  abstract void init();

  abstract void enumerate( double value );

  abstract void finish( CalcValue result );
}
