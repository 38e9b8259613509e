grammar FQL;

options { caseInsensitive = true; }

fql
    : expression EOF
    ;

expression
    : one_expression                                            #oneExpression
    | one_or_and_expression (OR one_or_and_expression)+         #orExpression
    | andExpression                                             #moreAndExpression
    ;

one_expression
    : simple_expression                                         #simpleExpression
    | '(' expression ')'                                        #parenthesesExpression
    | NOT one_expression                                        #notExpression
    ;

one_or_and_expression
    : one_expression
    | andExpression
    ;

andExpression
    : one_expression (AND one_expression)+
    ;

simple_expression
    : ID comparison_operator value_atom                         #singleCompareExpression
    | ID IN list_literal                                        #listCompareExpression
    | ID IS NOT? null_constant                                  #nullCompareExpression
    | EXISTS '(' ID ')'                                         #existExpression
    | ID LIKE string_literal                                    #likeExpression
    | ID RLIKE string_literal                                   #rlikeExpression
    ;

value_atom
    : decimal_literal
    | string_literal
    | bool_constant
    | date_literal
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

decimal_literal
    : LONG                                                      #longLiteral
    | DOUBLE                                                    #doubleLiteral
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
    : '(' decimal_literal (',' decimal_literal)* ')'
    | '(' string_literal (',' string_literal)* ')'
    ;

// keywords are case-insensitive (see options) and come before ID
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

ID      : [\p{L}_] [\p{L}\p{N}_]* ('.' [\p{L}\p{N}_]+)*;

WS      : [ \t\r\n]+ -> skip;

fragment DATE     : DIGIT DIGIT DIGIT DIGIT '-' DIGIT DIGIT '-' DIGIT DIGIT;
fragment TIME     : DIGIT DIGIT ':' DIGIT DIGIT ':' DIGIT DIGIT ('.' DIGIT+)?;
fragment DIGIT    : [0-9];
fragment EXPONENT : 'e' [+-]? DIGIT+;
