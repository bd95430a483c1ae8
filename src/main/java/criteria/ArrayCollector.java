/*
 * Collects the numbers an evaluator enumerates from one operand into a single-row writable value
 * array held by the input value. evaluate coerces an empty, text or logical input through
 * checkNumber, then picks up or creates that array and reads its allocated width. It then hands
 * itself to the engine's enumerateOperand. enumerate appends one number per call, and finish makes
 * the input a writable array unless it holds an error.
 */
package criteria;

import core.ValueArray;

class ArrayCollector
    extends Enumerator {

  public void evaluate(Evaluator engine, CalcValue value, int argIndex, int operandTypes) {
    m_inputValue = value;
    if (m_inputValue.isEmpty()) {
      m_inputValue.checkNumber(engine);
    }
    else if (m_inputValue.isText()) {
      m_inputValue.checkNumber(engine);
    }
    else if (m_inputValue.isLogical()) {
      m_inputValue.checkNumber(engine);
    }
    m_inputValue.checkArrayRange();
    m_destArray = m_inputValue.m_rwArray;
    if (m_destArray == null) {
      m_destArray = m_inputValue.makeRWArrayWithoutSetting();
    }
    // m_nCapacity is the allocated capacity; m_nCount is the number of slots filled.
    m_nCapacity = m_destArray.getAllocedColLength(0);
    engine.enumerateOperand( this, operandTypes, argIndex);
  }

    public void evaluate(Evaluator engine, CalcValue[] values, int argIndex, int operandTypes) {
        m_inputValue = values[argIndex];
        evaluate( engine, m_inputValue, argIndex, operandTypes );
}

  void init() {
    m_nCount = 0;
  }

  void enumerate(double value) {

      m_nCount++;
      if ( m_nCount > m_nCapacity) {
        // Grows by nine slots per started block of eight, capped at 1024 slots beyond the count: a
        // count of 10 allocates 9*(17/8)=18, and a count of 10000 gives 11250, trimmed to 11024.
        int nAlloc = 9 * ( (m_nCount + 7) / 8 );
        if ( nAlloc - m_nCount > 1024 ) {
          nAlloc = m_nCount + 1024;
        }
        m_destArray.setSize(1, nAlloc);
        m_nCapacity = m_destArray.getColCount();
        // If the resize still falls short, the number is dropped and the count rolls back.
        if (m_nCount > m_nCapacity) {
          m_nCount--;
          return;
        }
      }
      m_destArray.fastSetSize( 1, m_nCount);
      m_destArray.getValue(0, m_nCount - 1).setValue(value);
    }

  void finish(CalcValue result) {
    if (!m_inputValue.isError()) {
      m_inputValue.makeRWArray();
    }
  }

  // input
  CalcValue m_inputValue;

  // intermediate
  int  m_nCapacity, m_nCount;
  ValueArray m_destArray;
}
