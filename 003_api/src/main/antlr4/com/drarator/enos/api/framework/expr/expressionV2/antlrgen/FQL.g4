grammar FQL;

options { caseInsensitive = true; }

fql
    : expression EOF
    ;

expression
    : one_expression                                            #oneExpression
    | one_or_and_expression (OR one_or_and_expression)+         #orExpression
    | and_expression                                            #moreAndExpression
    ;

one_expression
    : simple_expression                                         #simpleExpression
    | '(' expression ')'                                        #parenthesesExpression
    | NOT one_expression                                        #notExpression
    ;

one_or_and_expression
    : one_expression
    | and_expression
    ;

and_expression
    : one_expression (AND one_expression)+                      #andExpression
    ;

simple_expression
    : FULLCOLUMNNAME comparison_operator (value_atom | function_expr)   #singleCompareExpression
    | FULLCOLUMNNAME IN (list_literal | function_expr)                  #listCompareExpression
    | FULLCOLUMNNAME IS NOT? null_constant                              #nullCompareExpression
    | EXISTS '(' FULLCOLUMNNAME ')'                                     #existExpression
    | FULLCOLUMNNAME LIKE (string_literal | function_expr)              #likeExpression
    | FULLCOLUMNNAME RLIKE (string_literal | function_expr)             #rlikeExpression
    ;

function_expr
    : function                                                  #functionExpr
    ;

function
    : FULLCOLUMNNAME '(' (function_args (',' function_args)*)? ')'
    ;

function_args
    : null_constant                                             #nullConstant
    | value_atom                                                #atomArgs
    | ARRAY list_literal                                        #listArgs
    ;

value_atom
    : string_literal
    | long_literal
    | double_literal
    | date_literal
    | bool_constant
    ;

comparison_operator
    : '=' | '!=' | '>' | '>=' | '<' | '<='
    ;

null_constant
    : NULL
    ;

bool_constant
    : TRUE
    | FALSE
    ;

long_literal
    : LONG
    ;

double_literal
    : DOUBLE
    ;

string_literal
    : STRING
    ;

date_literal
    : S_UTC_TIME
    | D_UTC_TIME
    | S_LOCAL_TIME
    | D_LOCAL_TIME
    ;

list_literal
    : '(' long_literal (',' long_literal)* ')'
    | '(' double_literal (',' double_literal)* ')'
    | '(' string_literal (',' string_literal)* ')'
    | '(' bool_constant (',' bool_constant)* ')'
    ;

// keywords are case-insensitive (see options) and come before FULLCOLUMNNAME
AND     : '&&' | 'and';
OR      : '||' | 'or';
NOT     : '!' | 'not';
IN      : 'in';
IS      : 'is';
NULL    : 'null';
LIKE    : 'like';
RLIKE   : 'rlike';
EXISTS  : 'exists';
TRUE    : 'true';
FALSE   : 'false';
ARRAY   : 'array';

// quoted date-times, before STRING: 'yyyy-MM-ddTHH:mm:ss[.SSS]Z' (UTC) and 'yyyy-MM-dd HH:mm:ss[.SSS]' (local)
S_UTC_TIME   : '\'' DATE 'T' TIME 'Z' '\'';
D_UTC_TIME   : '"' DATE 'T' TIME 'Z' '"';
S_LOCAL_TIME : '\'' DATE ' ' TIME '\'';
D_LOCAL_TIME : '"' DATE ' ' TIME '"';

STRING  : '\'' ('\\' . | ~['\\])* '\''
        | '"' ('\\' . | ~["\\])* '"'
        ;

LONG    : '-'? DIGIT+;
DOUBLE  : '-'? DIGIT+ '.' DIGIT+ EXPONENT?
        | '-'? DIGIT+ EXPONENT
        ;

// dotted path; a back-quoted segment may hold dots and any other character but the back-quote
FULLCOLUMNNAME : ([\p{L}_] WORD? | QUOTED) ('.' (WORD | QUOTED))*;

WS      : [ \t\r\n]+ -> skip;

fragment WORD     : [\p{L}\p{N}_]+;
fragment QUOTED   : '`' ~'`'* '`';
fragment DATE     : DIGIT DIGIT DIGIT DIGIT '-' DIGIT DIGIT '-' DIGIT DIGIT;
fragment TIME     : DIGIT DIGIT ':' DIGIT DIGIT ':' DIGIT DIGIT ('.' DIGIT+)?;
fragment DIGIT    : [0-9];
fragment EXPONENT : 'e' [+-]? DIGIT+;
